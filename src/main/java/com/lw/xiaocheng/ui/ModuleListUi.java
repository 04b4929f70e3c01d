/*
 * Lists the posts of one module with paging, pull-to-refresh and a header showing the module logo,
 * name, intro and post counts. The module index comes from the "blogtypeid" Intent extra and
 * selects matching entries of AppConstants.MODULE_NAMES, MODULE_ICONS and the module_info_list
 * string array. requestBlogList asks for page pageNum, and each reply, handled as request 2012,
 * either fills the list the first time, appends a page while isRefreshing is false, or replaces
 * the list while it is true. A praise reply, request 2105, adds one to the matching post's count,
 * and the package-private fields can be reached by the listener and adapter classes built with
 * this page.
 */
package com.lw.xiaocheng.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.BlogList;
import com.lw.xiaocheng.model.BlogTypeInfo;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;
import com.lw.xiaocheng.util.DensityUtil;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 
 * 类名称：ModuleListUi <br>
 * 类描述：版块列表页面 <br>
 */
public class ModuleListUi extends BaseUiAuth {

	private String[] moduleNames;
	private LinearLayout loadingLayout;

	// 导航栏
	private ImageView menuBackButton;
	private ImageView menuShareButton;
	private ImageView menuPublishButton;
	private RelativeLayout titleBar;
	ImageView titleIndicator;

	// 主体
	private ImageView moduleLogo;
	private TextView moduleNameView;
	private TextView totalNumView;
	private TextView todayNumView;
	private TextView introView;
	private TextView nowTimeView;
	private TextView sortMethodView;
	private ListView listView;

	ModuleListAdapter blogAdapter;
	private PullToRefreshListView refreshListView;
	LinkedList<BlogList> blogItems = new LinkedList<BlogList>();
	LoadingDialog loadingDialog = null;

	// 关键数据
	private boolean firstLoad = true;
	/**
	 * True selects the replace branch of a 2012 reply and keeps "more data" set on a 202 reply;
	 * false selects the append branch.
	 */
	boolean isRefreshing = true;

	String moduleTitle = AppConstants.MODULE_NAMES[0];
	private int moduleIconRes = AppConstants.MODULE_ICONS[0];
	private String moduleIntro = "";
	/**
	 * Next page to request, starting at 1; it rises only after a 200 reply with at least one post,
	 * so after an empty page the same number is asked for again.
	 */
	int pageNum = 1;
	private int pageSize = 10;
	String blogTypeId = "";

	int headerPadding = -1;

	// 顶部导航栏点击事件
	private View.OnClickListener topBarClickListener = new ModuleListClickListener(
			this);

	/**
	 * A null or empty string keeps the current title, icon and intro. Otherwise the string is
	 * parsed as an index into all three arrays, e.g. "2" picks entry 2 of each. A non-numeric
	 * string throws NumberFormatException, and moduleNames must already be loaded.
	 */
	private void setModuleType(String str) {
		if (!TextUtils.isEmpty(str)) {
			int type = Integer.parseInt(str);
			moduleTitle = AppConstants.MODULE_NAMES[type];
			moduleIconRes = AppConstants.MODULE_ICONS[type];
			moduleIntro = moduleNames[type];
		}
	}

	@SuppressLint("CutPasteId")
	private void initHeaderView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.mShowSelfListView);
		listView = refreshListView.getRefreshableView();
		listView.setItemsCanFocus(false);
		listView.setSelector(R.drawable.lv_house_selector);
		View view = this.getLayoutInflater().inflate(
				R.layout.lv_module_header, null);
		listView.addHeaderView(view);// 添加到ListView中去了

		moduleLogo = (ImageView) view.findViewById(R.id.module_logo);
		moduleNameView = (TextView) view.findViewById(R.id.module_name);
		totalNumView = (TextView) view.findViewById(R.id.tv_total_num);
		todayNumView = (TextView) view.findViewById(R.id.tv_today_num);
		introView = (TextView) view.findViewById(R.id.tv_module_Introduction);
		nowTimeView = (TextView) view.findViewById(R.id.tv_now_time);
		sortMethodView = (TextView) view.findViewById(R.id.sort_method);
		// 排序方式点击
		sortMethodView.setOnClickListener(new NoOpClickListener(this));

		// 版块简介点击隐藏及展开:
		// 控件定义
		final TextView intro_tv = (TextView) view
				.findViewById(R.id.tv_module_Introduction);
		final ImageView indicator = (ImageView) view
				.findViewById(R.id.img_module_info_indicator);
		LinearLayout info = (LinearLayout) view
				.findViewById(R.id.ll_module_info);
		// 简介框单击显示、隐藏事件
		info.setOnClickListener(new ToggleVisibilityClickListener2(this, intro_tv,
				indicator));
	}

	/**
	 * One shared listener handles the back, share, publish and title-bar clicks; loadingLayout is
	 * also bound here and must exist before onStart and onResult use it.
	 */
	private void initTopBar() {
		menuBackButton = (ImageView) findViewById(R.id.img_menu_back);
		menuShareButton = (ImageView) findViewById(R.id.img_menu_share);
		menuPublishButton = (ImageView) findViewById(R.id.img_menu_publish);
		titleBar = (RelativeLayout) findViewById(R.id.rl_top_title);
		titleIndicator = (ImageView) findViewById(R.id.img_title_indicator);
		loadingLayout = (LinearLayout) findViewById(R.id.pb_loading_control);
		menuBackButton.setOnClickListener(topBarClickListener);
		menuShareButton.setOnClickListener(topBarClickListener);
		menuPublishButton.setOnClickListener(topBarClickListener);
		titleBar.setOnClickListener(topBarClickListener);
	}

	@SuppressLint("HandlerLeak")
	Handler uiHandler = new ModuleListRefreshHandler(this);

	@Override
	public void onResult(int whichRequest, ResponseParser parser) {
		super.onResult(whichRequest, parser);
		nowTimeView.setText(DateUtils.getCurrentMonthDayTime());
		switch (whichRequest) {
		case 2012:
			try {
				Integer statusCode = Integer.parseInt(parser.getStatus());
				if (statusCode.intValue() == 200) {
					ArrayList<BlogList> blogList = parser.getList("BlogList");
					// An empty page skips all three branches; on the very first load that leaves
					// firstLoad true and blogAdapter null, so the completion block below is
					// skipped as well.
					if (blogList.size() > 0) {
						if (firstLoad) {
							// 第一次加载走上边的方法，显示总数
							LogUtils.d("ModuleListUi", "moduleIsFirst");
							blogItems.addAll(blogList);
							pageNum++;
							refreshListView.setPullLoadEnabled(false);
							refreshListView.setScrollLoadEnabled(true);
							blogAdapter = new ModuleListAdapter(this, app);
							listView.setAdapter(blogAdapter);
							firstLoad = false;

							// Post counts are read from BlogTypeInfo only on the first load and on
							// a refresh; appended pages leave them unchanged.
							BlogTypeInfo typeInfo = (BlogTypeInfo) parser
									.getObject("BlogTypeInfo");
							totalNumView.setText(typeInfo.getTotalNum());
							todayNumView.setText(typeInfo.getTodayNum());

						} else if (!isRefreshing) {
							LogUtils.d("ModuleListUi", "1234567890");
							// Appending keeps earlier pages; e.g. with 10 posts per page the third
							// reply brings the list to 30 posts and pageNum to 4.
							for (BlogList blog : blogList) {
								blogItems.addLast(blog);
							}
							pageNum++;
						} else {
							LogUtils.d("ModuleListUi", "moduleIsStart");
							BlogTypeInfo typeInfo = (BlogTypeInfo) parser
									.getObject("BlogTypeInfo");
							totalNumView.setText(typeInfo.getTotalNum());
							todayNumView.setText(typeInfo.getTodayNum());
							// A refresh replaces everything with this page, and pageNum counts on
							// from whatever value it had when the request was built, e.g. 1
							// becomes 2.
							blogItems.clear();
							blogItems.addAll(blogList);
							pageNum++;
						}
					}
					// The item-click and refresh listeners are attached again on every 200 reply,
					// empty pages included.
					listView.setOnItemClickListener(new ModuleListItemClickListener(this));

					refreshListView
							.setOnRefreshListener(new ModuleListRefreshListener(this));
					// 非首次加载时刷新列表并结束刷新状态
					if (!firstLoad) {
						this.blogAdapter.refresh();
						refreshListView.onPullDownRefreshComplete();
						refreshListView.onPullUpRefreshComplete();
						refreshListView.setHasMoreData(true);
						refreshListView.onRefreshComplete();
					}
				} else if (statusCode.intValue() == 202) {
					// 当显示到最后一页时：当刷新时，又显示刷新图标、选择分类时，则隐藏
					if (blogItems.size() == 0) {
						showEmptyView(listView, "暂时无人发帖");
					}
					// If 202 comes before any 200 with items, blogAdapter is still null and is
					// not refreshed.
					if (blogAdapter != null) {
						blogAdapter.refresh();
					}
					refreshListView
							.setOnRefreshListener(new ModuleListRefreshListener(this));
					refreshListView.onPullDownRefreshComplete();
					refreshListView.onPullUpRefreshComplete();
					// 隐藏底部提示加载文字
					if (!isRefreshing) {
						refreshListView.setHasMoreData(false);
					} else {
						refreshListView.setHasMoreData(true);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// 关闭进度条
				if (loadingLayout.getVisibility() == 0) {
					// The finally block hides the progress area after any 2012 reply, even when
					// parsing threw; 0 is View.VISIBLE.
					loadingLayout.setVisibility(View.GONE);
				}
			}
			break;

		case 2105:
			try {
				int statusCode = Integer.parseInt(parser.getStatus());
				// The message carries the praised post's id on success and is shown as a toast
				// otherwise.
				String blogid = parser.getMessage();
				if (statusCode == 200) {
					int kk = blogItems.size();
					// The first post whose id matches gets its count raised, e.g. "4" becomes "5",
					// and the loop stops; with no match nothing changes. Each visited post's count
					// is parsed before the id check, so a non-numeric count on an earlier post
					// throws into the catch.
					for (int i = 0; i < kk; i++) {
						BlogList bl = blogItems.get(i);
						int praisenum = Integer.parseInt(bl.getPraisenum()) + 1;
						if (bl.getId().equals(blogid)) {
							blogItems.get(i).setPraisenum(
									Integer.toString(praisenum));
							blogAdapter.refresh();
							break;
						}
					}
				} else {
					showToast(blogid);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 没有数据显示提示view，设置提示文字
	 */
	public void showEmptyView(ListView listview, String str) {
		// The hint starts GONE because a ListView switches its empty view's visibility itself,
		// according to whether the adapter is empty. Any earlier empty view is removed from the
		// parent first, so repeated calls leave one hint; the parent must be a ViewGroup.
		TextView empty = new TextView(this);
		empty.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dpToPx(this, 200.0F)));
		empty.setGravity(Gravity.CENTER);
		empty.setText(str);
		empty.setTextSize(16.0F);
		empty.setVisibility(View.GONE);
		View oldEmpty = listview.getEmptyView();
		if (oldEmpty != null) {
			((ViewGroup) listview.getParent()).removeView(oldEmpty);
		}
		((ViewGroup) listview.getParent()).addView(empty);
		listview.setEmptyView(empty);
	}

	// 在加载的时候发送请求
	public void requestBlogList(String blogtypeid) {
		// Sends the current pageNum with pageSize 10 and does not change pageNum itself. site_id
		// goes out Base64-encoded, AES-encrypted and hex-encoded, or as null if that throws.
		String surl = currentCustomer.getSurl();
		HashMap params = new HashMap();

		String site_id = currentCustomer.getSiteid();
		AesEncryptor aec = new AesEncryptor();
		byte[] cipher;
		String ciphertext = null;
		try {
			cipher = aec.encrypt(Base64Utils.encode(site_id));
			ciphertext = AesEncryptor.bytesToHex(cipher);
		} catch (Exception e) {
			e.printStackTrace();
		}

		params.put("site_id", ciphertext);
		params.put("customerid", currentCustomer.getCid());
		params.put("blogtypeid", blogtypeid);
		params.put("pageNum", Integer.toString(pageNum));
		params.put("loadDataNum", Integer.toString(pageSize));

		requestWithParams(2012, "/Blog/getList",
				surl, params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 从选择版块页面返回，刷新界面
		if (resultCode == RESULT_OK) {
			if (requestCode == 2) {
				// Request 2 returns from module selection with an int "module_type_id", default 0.
				// Writing it back into the Intent makes later onStart calls, which reread
				// "blogtypeid", stay on the chosen module.
				blogTypeId = Integer.toString(data.getIntExtra(
						"module_type_id", 0));
				getIntent().putExtra("blogtypeid", blogTypeId);
				// The header is rewritten only when the title changes, but picking the current
				// module again still reloads the list.
				if (!moduleTitle.equals(AppConstants.MODULE_NAMES[Integer
						.parseInt(blogTypeId)])) {
					setModuleType(blogTypeId);
					moduleNameView.setText(moduleTitle);
					introView.setText(moduleIntro);
					moduleLogo.setImageResource(moduleIconRes);
				}
				// Page 1, refresh mode and an empty list make the next 2012 reply take the replace
				// branch, unless firstLoad is still true, which routes it to the first-load
				// branch.
				isRefreshing = true;
				pageNum = 1;
				blogItems.clear();
				// 点击转换时也要回到listview最上面
				listView.setSelection(0);

				// 点击转换，刷新
				if(loadingLayout.getVisibility()== View.GONE){
					loadingLayout.setVisibility(View.VISIBLE);
				}
				requestBlogList(blogTypeId);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.module_list);
		// moduleNames must be loaded before onStart calls setModuleType, which indexes it.
		moduleNames = app.getResources().getStringArray(
				R.array.module_info_list);
		moduleIntro = moduleNames[0];
		headerPadding = DensityUtil.dpToPx(this, 10.0F);

		initTopBar();
		initHeaderView();

	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // Each return to the foreground resets the title indicator image.
	    titleIndicator.setImageResource(R.drawable.module_list_hide);
	}

	@Override
	public void onStart() {
		// onStart also runs when returning from another page. The list is requested only while
		// blogItems is empty, so posts already loaded are kept, and the Intent must carry extras
		// with "blogtypeid".
		super.onStart();
		// 设置 和 获取版块信息
		blogTypeId = getIntent().getExtras().getString("blogtypeid");
		setModuleType(blogTypeId);
		moduleNameView.setText(moduleTitle);
		introView.setText(moduleIntro);
		moduleLogo.setImageResource(moduleIconRes);
		// 网络请求及ui修改
		if (blogItems.size() == 0) {
			loadingLayout.setVisibility(View.VISIBLE);
			requestBlogList(blogTypeId);
		}
	}

}
