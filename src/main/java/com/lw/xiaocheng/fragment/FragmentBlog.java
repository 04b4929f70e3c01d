/*
 * Shows the blog feed: a pull-to-refresh list of BlogList items below a header that holds the
 * current time and a grid of module shortcuts built from AppConstants. Requests go through the
 * host MainActivityUi with an encrypted site id. Task 2012 pages through /Blog/getList by pageNum,
 * and task 2105 posts a praise to /Blog/addPraise. updateData handles both results: it appends to
 * or replaces the shared blogList and advances pageNum for feed pages, and increases the stored
 * praise count of the matching blog for praises. onResume and onHiddenChanged request the first
 * page whenever blogList is empty.
 */
package com.lw.xiaocheng.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.BlogList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.ui.AppConstants;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FragmentBlog extends Fragment {

	private final int stateIdle = 0;
	private final int stateDefault = 0;
	private final int stateRefreshing = 1;
	private final int stateLoadingMore = 2;
	private final int stateError = 3;

	/**
	 * Raw list of BlogList models; its being empty is what triggers the initial load.
	 */
	LinkedList blogList = new LinkedList();
	boolean firstLoad = true;
	boolean refreshing = false;

	/**
	 * Page number sent with the next request; it starts at 1 and grows by one after every
	 * non-empty 200 batch, including a refresh that replaces the list.
	 */
	int pageNum = 1;
	private int pageSize = 10;
	private PullToRefreshListView pullListView;
	private ListView listView;
	/**
	 * Once set, later onCreateView calls skip addHeaderView.
	 */
	private boolean headerAdded = false;

	private GridView moduleGrid;
	private HouseAdapter moduleAdapter = null;
	List moduleItems = new ArrayList();

	private TextView timeText;

	BlogListAdapter blogAdapter;
	MainActivityUi activity = null;
	private LinearLayout loadingLayout;

	@SuppressLint("HandlerLeak")
	Handler handler = new BlogHandler(FragmentBlog.this);

	@Override
	public void onAttach(Activity activity) {
		LogUtils.d("FragmentBlog", "onAttach()");
		super.onAttach(activity);

		try {
			this.activity = (MainActivityUi) activity;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		LogUtils.d("FragmentBlog", "onCreate()");
		super.onCreate(bundle);
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		LogUtils.d("FragmentBlog", "onActivityCreated()");
		super.onActivityCreated(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		LogUtils.d("FragmentBlog", "onCreateView()");

		View view = inflater.inflate(R.layout.home_bloglist, container, false);

		pullListView = (PullToRefreshListView) view
				.findViewById(R.id.mBlogPullListView);
		listView = (ListView) pullListView.getRefreshableView();

		View listHeaderView = inflater.inflate(R.layout.lv_liaoba_header, null);
		// The time label sits in the list header and is rewritten whenever a 2012 result arrives.
		timeText = (TextView) listHeaderView.findViewById(R.id.tv_now_time);

		if (!headerAdded) {
			listView.addHeaderView(listHeaderView);
			headerAdded = true;
		}

		moduleGrid = (GridView) listHeaderView.findViewById(R.id.gv_module_container);

		// Each entry maps "img" to MODULE_ICONS[i] and "name" to MODULE_NAMES[i], so MODULE_ICONS
		// must be at least as long as MODULE_NAMES or this indexing throws.
		for (int i = 0; i < AppConstants.MODULE_NAMES.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("img", AppConstants.MODULE_ICONS[i]);
			map.put("name", AppConstants.MODULE_NAMES[i]);
			moduleItems.add(map);
		}
		moduleAdapter = new HouseAdapter(this, activity);
		moduleGrid.setAdapter(moduleAdapter);
		// Taps on the module grid go to BlogTypeItemClickListener, separately from taps on feed
		// rows.
		moduleGrid.setOnItemClickListener(new BlogTypeItemClickListener(this));
		loadingLayout = (LinearLayout) view
				.findViewById(R.id.pb_loading_control);
		return view;
	}

	@Override
	public void onDetach() {
		LogUtils.d("FragmentBlog", "onDetach()");
		super.onDetach();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		LogUtils.d("FragmentBlog", "onHiddenChanged(),hidden = " + hidden);

		if (!hidden) {
			LogUtils.d("FragmentBlog", "onHiddenChanged, mBlogListItems.size() = "
					+ blogList.size());

			// This builds the same request as requestBlogList, using whatever value pageNum
			// currently holds.
			if (blogList.size() == 0) {
				String siteId = activity.getCustomer().getSiteid();
				AesEncryptor en = new AesEncryptor();
				String key = null;
				try {
					// The site id is Base64-encoded, AES-encrypted and hex-encoded; if that
					// throws, site_id is sent as null.
					key = en.bytesToHex(en.encrypt(Base64Utils.encode(siteId)));
				} catch (Exception e) {
					e.printStackTrace();
				}

				HashMap httpCliectParams = new HashMap();
				httpCliectParams.put("site_id", key);
				httpCliectParams.put("customerid", activity.getCustomer()
						.getCid());
				httpCliectParams.put("pageNum", Integer.toString(pageNum));
				httpCliectParams.put("loadDataNum", Integer.toString(pageSize));
				activity.sendRequest(2012, "/Blog/getList",
						httpCliectParams);
			}
		}
	}

	@Override
	public void onPause() {
		LogUtils.d("FragmentBlog", "onPause()");
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.d("FragmentBlog", "onResume, mBlogListItems.size() = "
				+ blogList.size());

		if (blogList.size() == 0) {
			// The spinner shown here is hidden in updateData's finally block once a 2012 result is
			// handled.
			loadingLayout.setVisibility(View.VISIBLE);

			String siteId = activity.getCustomer().getSiteid();
			AesEncryptor en = new AesEncryptor();
			String key = null;
			try {
				key = en.bytesToHex(en.encrypt(Base64Utils.encode(siteId)));
			} catch (Exception e) {
				e.printStackTrace();
			}

			HashMap httpCliectParams = new HashMap();
			httpCliectParams.put("site_id", key);
			httpCliectParams.put("customerid", activity.getCustomer().getCid());
			httpCliectParams.put("pageNum", Integer.toString(pageNum));
			httpCliectParams.put("loadDataNum", Integer.toString(pageSize));
			activity.sendRequest(2012, "/Blog/getList",
					httpCliectParams);
		}
	}

	/**
	 * Requests the page numbered pageNum; pageNum itself only moves forward in updateData, after a
	 * non-empty result.
	 */
	final void requestBlogList() {
		String siteId = activity.getCustomer().getSiteid();
		AesEncryptor en = new AesEncryptor();
		String key = null;
		try {
			key = en.bytesToHex(en.encrypt(Base64Utils.encode(siteId)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		HashMap httpCliectParams = new HashMap();
		httpCliectParams.put("site_id", key);
		httpCliectParams.put("customerid", activity.getCustomer().getCid());
		httpCliectParams.put("pageNum", Integer.toString(pageNum));
		httpCliectParams.put("loadDataNum", Integer.toString(pageSize));
		activity.sendRequest(2012, "/Blog/getList",
				httpCliectParams);
	}

	/**
	 * The result is handled in updateData case 2105, which expects data to be the praised blog's
	 * id.
	 */
	final void addPraise(String blogid) {
		String siteId = activity.getCustomer().getSiteid();
		AesEncryptor en = new AesEncryptor();
		String key = null;
		try {
			key = en.bytesToHex(en.encrypt(Base64Utils.encode(siteId)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		HashMap httpCliectParams = new HashMap();
		httpCliectParams.put("site_id", key);
		httpCliectParams.put("blogid", blogid);
		httpCliectParams.put("customerid", activity.getCustomer().getCid());
		activity.sendRequest(2105, "/Blog/addPraise",
				httpCliectParams);
	}

	public void updateData(int taskCode, int retCode, Object data) {
		switch (taskCode) {
		case 2012:
			// The timestamp is updated before the return code is checked, so it changes even when
			// no items come back.
			timeText.setText(DateUtils.getCurrentMonthDayTime());
			try {
				if (retCode == 200) {
					// This local list shadows the field, so the stored feed is reached through
					// this.blogList.
					ArrayList blogList = (ArrayList) data;
					if (blogList.size() > 0) {

						if (firstLoad) {
							this.blogList.addAll(blogList);
							// For example, the first page of 10 items moves pageNum from 1 to 2,
							// so the next request asks for page 2.
							pageNum++;

							// After the first page, pull-up loading is off and later pages load
							// when the list is scrolled.
							pullListView.setPullLoadEnabled(false);
							pullListView.setScrollLoadEnabled(true);
							blogAdapter = new BlogListAdapter(FragmentBlog.this,
									activity);
							listView.setAdapter(blogAdapter);
							listView.setItemsCanFocus(false);
							// Items cannot take focus, so row taps reach the list's item click
							// listener.
							listView.setSelector(R.drawable.lv_house_selector);
						} else {
							if (!refreshing) {
								for (Iterator i = blogList.iterator(); i
										.hasNext();) {
									BlogList bloger = (BlogList) i.next();
									this.blogList.addLast(bloger);
								}
								pageNum++;
							} else {
								// When refreshing, the whole list is replaced by this batch
								// instead of appended to.
								this.blogList.clear();
								this.blogList.addAll(blogList);
								pageNum++;
							}
						}
					}

					listView.setOnItemClickListener(new BlogItemClickListener(
							FragmentBlog.this));
					pullListView
							.setOnRefreshListener(new BlogRefreshListener(
									FragmentBlog.this));

					// The pull view's completion and has-more calls are skipped while firstLoad is
					// true.
					if (!firstLoad) {
						blogAdapter.refresh();
						pullListView.onPullDownRefreshComplete();
						pullListView.onPullUpRefreshComplete();
						pullListView.setHasMoreData(true);
						pullListView.onRefreshComplete();
					}
				} else if (retCode == 202) {
					// A 202 can arrive before any non-empty page has created the adapter, hence
					// the null check.
					if (blogAdapter != null) {
						blogAdapter.refresh();
					}
					pullListView.onPullDownRefreshComplete();
					pullListView.onPullUpRefreshComplete();

					// A 202 marks no more data unless refreshing is set.
					if (!refreshing) {
						pullListView.setHasMoreData(false);
					} else {
						pullListView.setHasMoreData(true);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// This runs even if handling throws, so the initial spinner is always dismissed
				// after a 2012 result.
				if (loadingLayout.getVisibility() == View.VISIBLE) {
					loadingLayout.setVisibility(View.GONE);
				}
			}
			break;
		case 2105:
			if (retCode == 200) {
				try {
					String mBlogId = (String) data;
					// The loop searches by blog id and stops at the first match, so at most one
					// entry is changed.
					int size = blogList.size();
					for (int i = 0; i < size; i++) {
						BlogList bloger = (BlogList) blogList.get(i);
						// The incremented count is computed for every item before the id test: a
						// stored "4" becomes "5". A non-numeric count makes parseInt throw, and
						// the catch below then ends the search.
						int praiseNum = Integer.parseInt(bloger.getPraisenum()) + 1;
						if (bloger.getId().equals(mBlogId)) {
							((BlogList) blogList.get(i))
									.setPraisenum(Integer.toString(praiseNum));
							// The adapter is refreshed so the visible row shows the new praise
							// count.
							blogAdapter.refresh();
							break;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
}
