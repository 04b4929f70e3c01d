/*
 * Shows a pull-to-refresh list of ActionList items fetched in pages from /Action/getList through
 * the host MainActivityUi. requestList sends task 2107 with an encrypted site id, a search key, a
 * start id and the page size. updateData handles 2107 results: it fills actionList, builds the
 * adapter on the first non-empty batch, and resets the pull view's loading state. onResume and
 * onHiddenChanged issue the first request whenever actionList is empty. Because requestList reads
 * the activity's customer, onAttach must have stored a MainActivityUi first.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.model.ActionList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class FragmentAction extends Fragment {

	/**
	 * Stays null if the host is not a MainActivityUi, because onAttach only logs the failed cast.
	 */
	MainActivityUi activity = null;
	/**
	 * While true, updateData treats a non-empty batch as the initial page and sets up the adapter
	 * and pull modes.
	 */
	boolean firstLoad = true;
	private PullToRefreshListView pullListView;
	private ListView listView;
	private LinearLayout loadingLayout;

	final private int startIndex = 0;
	/**
	 * Sent as loadDataNum, so each request asks for up to 10 items.
	 */
	private static int pageSize = 10;
	/**
	 * Chooses whether a later batch is prepended (true) or appended (false), and whether the pull
	 * view's completion calls run.
	 */
	boolean refreshing = false;

	ActionListAdapter adapter;
	/**
	 * Raw list of ActionList models; when it is empty, the fragment sends its initial load
	 * request.
	 */
	LinkedList actionList = new LinkedList();
	
	@SuppressLint("HandlerLeak")
	Handler handler = new ActionMessageHandler(FragmentAction.this);
	
	@Override
	public void onAttach(Activity activity) {
		LogUtils.d("FragmentAction", "onAttach");
		super.onAttach(activity);

		try {
			this.activity = (MainActivityUi) activity;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		LogUtils.d("FragmentAction", "onCreate()");
		super.onCreate(bundle);
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		LogUtils.d("FragmentAction", "onActivityCreated");
		super.onActivityCreated(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		LogUtils.d("FragmentAction", "onCreateView");

		View view = inflater.inflate(R.layout.home_actionlist, container,
				false);
		pullListView = (PullToRefreshListView) view
				.findViewById(R.id.mActionPullListView);
		listView = (ListView) pullListView.getRefreshableView();
		listView.setDividerHeight(0);
		loadingLayout = (LinearLayout) view
				.findViewById(R.id.pb_loading_control);

		return view;
	}

	@Override
	public void onDetach() {
		LogUtils.d("FragmentAction", "onDetach");
		super.onDetach();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		LogUtils.d("FragmentAction", "onHiddenChanged(),hidden = " + hidden);
		if (!hidden) {
			// Only an empty list triggers a load, so showing the tab again keeps the items already
			// loaded.
			if (actionList.size() == 0) {
				requestList("", "");
			}
		}
	}

	@Override
	public void onPause() {
		LogUtils.d("FragmentAction", "onPause()");
		super.onPause();
	}

	@Override
	public void onResume() {
		LogUtils.d("FragmentAction", "onResume");
		super.onResume();

		if (actionList.size() == 0) {
			// The spinner shown here is hidden again in updateData's finally block, whatever the
			// result.
			loadingLayout.setVisibility(View.VISIBLE);
			requestList("", "");			
		}
	}

	final void requestList(String searchKey, String startId) {
		String siteId = activity.getCustomer().getSiteid();
		AesEncryptor en = new AesEncryptor();
		String key = null;
		// If encryption throws, key stays null and the request is still sent with that null
		// site_id.
		try {
			// The site id is Base64-encoded, then AES-encrypted, then hex-encoded.
			key = AesEncryptor.bytesToHex(en.encrypt(Base64Utils
					.encode(siteId)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		HashMap httpCliectParams = new HashMap();
		httpCliectParams.put("site_id", key);
		httpCliectParams.put("searchKey", searchKey);
		httpCliectParams.put("startId", startId);
		// With pageSize 10, this sends the string "10".
		httpCliectParams.put("loadDataNum", Integer.toString(pageSize));
		activity.sendRequest(2107, "/Action/getList",
				httpCliectParams);
	}

	public void updateData(int taskCode, int retCode, ArrayList dataList) {
		LogUtils.d("FragmentAction", "updateData,taskId = " + taskCode);

		switch (taskCode) {
		case 2107:
			try {
				// 200 means a batch came back; 202 means the server returned no further items.
				if (retCode == 200) {
					LogUtils.d("FragmentAction",
							"updateData,actionList = " + dataList);
					if (dataList.size() > 0) {						
						if (firstLoad) {
							for (Iterator i = dataList.iterator(); i.hasNext();) {
								ActionList action = (ActionList) i.next();
								actionList.add(action);
							}

							// After the first batch, pull-down and pull-up are turned off and more
							// items load by scrolling.
							pullListView.setPullRefreshEnabled(false);
							pullListView.setPullLoadEnabled(false);
							pullListView.setScrollLoadEnabled(true);
							adapter = new ActionListAdapter(FragmentAction.this,
									activity);
							listView.setCacheColorHint(0);
							listView.setAdapter(adapter);
						} else {
							if (!refreshing) {
								for (Iterator i = dataList.iterator(); i.hasNext();) {
									ActionList action = (ActionList) i.next();
									actionList.addLast(action);
								}
							} else {
								// Each item is put at the front in turn, so the batch ends up
								// reversed: batch [A, B] added to [C] gives [B, A, C].
								for (Iterator i = dataList.iterator(); i.hasNext();) {
									ActionList action = (ActionList) i.next();
									actionList.addFirst(action);
								}
							}
						}
					}

					// Both listeners are replaced on every 200 response, not just the first.
					listView.setOnItemClickListener(new ActionItemClickListener(
							FragmentAction.this));
					pullListView
							.setOnRefreshListener(new ActionRefreshListener(
									FragmentAction.this));

					// Pull state is reset only when not refreshing.
					if (!refreshing) {
						adapter.refresh();
						pullListView.onPullDownRefreshComplete();
						pullListView.onPullUpRefreshComplete();
						// Appending a batch means there may be more, so the pull view is told more
						// data exists.
						pullListView.setHasMoreData(true);
						pullListView.onRefreshComplete();
					}
				} else if (retCode == 202) {
					adapter.refresh();
					pullListView.onPullUpRefreshComplete();
					pullListView.onPullDownRefreshComplete();

					// With refreshing set, a 202 keeps paging enabled; otherwise the pull view
					// marks the end of the data.
					if (refreshing) {
						pullListView.setHasMoreData(true);
					} else {
						pullListView.setHasMoreData(false);
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
			finally {
				// This runs even when handling throws, so the initial spinner is always dismissed
				// after a 2107 result.
				if (loadingLayout.getVisibility() == View.VISIBLE) {
					loadingLayout.setVisibility(View.GONE);
				}	
			}
			
			break;
		}
	}
}
