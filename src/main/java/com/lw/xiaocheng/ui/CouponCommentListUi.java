/*
 * Shows one coupon's comments and lets the user post a new comment with smileys. onCreate builds
 * the smiley pager and its page dots. onStart requests the first page of comments, and onResult
 * handles both page responses (action 2022) and the response to a post (action 2023). Both add to
 * the shared comments list and then refresh the adapter. Ids of comments posted here are
 * remembered so later server pages skip them. The pull-to-refresh list and its adapter are set up
 * by whichever successful response arrives first.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.LookupStrings;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.Comment;
import com.lw.xiaocheng.model.CouponCommentList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DensityUtil;
import com.lw.xiaocheng.util.SmileyParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CouponCommentListUi extends BaseUiAuth {

	private TextView titleText;
	private ImageView backButton;
	/**
	 * Comments in display order: server pages and local posts are both appended at the end.
	 */
	LinkedList comments = new LinkedList();
	private PullToRefreshListView pullListView;
	private ListView listView;
	/**
	 * Null until the first successful page or post response creates it.
	 */
	CouponCommentListAdapter commentAdapter;
	private ImageView smileButton;
	RelativeLayout smileLayout;    
	private  ViewPager viewPager;      // 用于viewpager滑动添加的layout
	LinearLayout pointLayout;          // 用于存放显示页数圆点的改变
	private  ArrayList<View> pageViews; // 存放每页多个表情图片
	private View pointView;            // 用于存放小圆点
	int smileSize;
	EditText commentEdit;
	private TextView submitButton;
	String infoId;
	/** Id of the last comment a server page brought; the next page starts after it. */
	String lastPageCommentId = "";
	/** Comments posted here and shown at once; the server's copy is skipped when its page comes. */
	HashSet<String> postedCommentIds = new HashSet<String>();
	/**
	 * Every outcome of a post response, whether success, failure or exception, sets this back to
	 * 0.
	 */
	int sendStatus = 0;
	/**
	 * Sent as loadDataNum ("10") with the first page request.
	 */
	static int pageSize = 10;
	/**
	 * Index of the smiley page whose dot is lit; initPointViews reads it, starting from 0.
	 */
	int currentPage = 0;

	/**
	 * True until the first successful page response has set up the list, adapter and view.
	 */
	private boolean firstLoad = true;
	/**
	 * One listener instance is shared by all three smiley grids.
	 */
	private AdapterView.OnItemClickListener smileItemClickListener = new CouponSmileItemClickListener(this);
	private ViewPager.OnPageChangeListener pageChangeListener = new CouponCommentPageListener(this);

	/**
	 * Adds one dot per smiley page, all disabled, then enables the dot for currentPage; pageViews
	 * must be filled first, so this runs after initSmileyPager.
	 */
	private void initPointViews() { // 圆点初始化，显示PageView有多少页
		for (int i = 0; i < pageViews.size(); i++) {
			pointView = new View(this);
			pointView.setBackgroundResource(R.drawable.point_selector);
			int pointSize = DensityUtil.dpToPx(this, 7.0F);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					pointSize, pointSize);
			layoutParams.leftMargin = pointSize;
			pointView.setLayoutParams(layoutParams);

			pointView.setEnabled(false);
			pointLayout.addView(pointView);
		}
		// currentPage must be below the page count (three here); at 0 the first dot is lit.
		pointLayout.getChildAt(currentPage).setEnabled(true);
	}

	@Override
	public void onResult(int actionType, ResponseParser resHandler) {
		super.onResult(actionType, resHandler);
		switch (actionType) {
		case 2022:
			try{
				// The status arrives as a string; a non-numeric value throws and is caught below.
				Integer status = Integer.parseInt(resHandler.getStatus());
				if(status == 200){
					ArrayList<CouponCommentList> newComments = resHandler.getList("CouponCommentList");
					// For example, if a page brings ids A, B and C and B was posted here, A and C
					// are added and lastPageCommentId ends as C.
					if(firstLoad){
						for(CouponCommentList comment : newComments){
							// This is set before the skip check, so a skipped comment still marks
							// where the page ended.
							lastPageCommentId = comment.getCommentid();
							if(!postedCommentIds.contains(lastPageCommentId)){
								comments.add(comment);
							}
						}
						pullListView = (PullToRefreshListView) findViewById(R.id.mPullListView);
						// Only scroll loading is enabled; pull-down refresh and pull-up loading
						// are off.
						pullListView.setPullRefreshEnabled(false);
						pullListView.setPullLoadEnabled(false);
						pullListView.setScrollLoadEnabled(true);
						commentAdapter = new CouponCommentListAdapter(this,app);
						listView = (ListView)pullListView.getRefreshableView();
						listView.setAdapter(commentAdapter);
						firstLoad = false;
					}
					else{
						for(CouponCommentList comment : newComments){
							lastPageCommentId = comment.getCommentid();
							if(!postedCommentIds.contains(lastPageCommentId)){
								comments.addLast(comment);
							}
						}
					}
					// The refresh listener is attached again after every successful page, not only
					// the first.
					pullListView.setOnRefreshListener(new CouponCommentRefreshListener(this));
					commentAdapter.refresh();
					pullListView.onPullUpRefreshComplete();
					// Every 200 response keeps loading enabled, even when the page holds fewer
					// than pageSize comments.
					pullListView.setHasMoreData(true);
					pullListView.onRefreshComplete();
				}
				else if(status == 202){
					commentAdapter.refresh();
					pullListView.onPullUpRefreshComplete();
			        pullListView.setHasMoreData(false);
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
			break;

		case 2023:
			try{
				Integer status = Integer.parseInt(resHandler.getStatus());
				if(status == 200){
					// Once a post succeeds, a score request (action 1006) is sent before the local
					// copy is built.
					HashMap param = new HashMap();
					param.put("customer_id", currentCustomer.getCid());
					param.put("score", LookupStrings.scoreType3);
					param.put("toplimit", AppConstants.SCORE_TOP_LIMITS[3]);
					param.put("type",AppConstants.SCORE_TASK_KEYS[1]);
					requestWithMap(1006, "/Customer/produceScore", param);

					Comment comment = (Comment) resHandler.getObject("Comment");
					smileLayout.setVisibility(View.GONE);
					CouponCommentList value = new CouponCommentList();
					value.setCommentid(comment.getId());
					// The content is read from the field before it is cleared further down, so
					// this must stay ahead of setText("").
					value.setContent(commentEdit.getText().toString());
					value.setCustomerid(currentCustomer.getCid());
					value.setInfoid(infoId);
					value.setModifytime(comment.getModifytime());
					value.setNick(currentCustomer.getNick());
					// Recording the id lets the duplicate check skip this comment when the
					// server's page includes it.
					postedCommentIds.add(value.getCommentid());
					comments.add(value);
					// This runs when a post succeeds before any page has arrived. firstLoad stays
					// true, so the first page later builds a new adapter.
					if(commentAdapter == null){
						commentAdapter = new CouponCommentListAdapter(this,app);
					    pullListView = (PullToRefreshListView) findViewById(R.id.mPullListView);
					    pullListView.setPullRefreshEnabled(false);
					    pullListView.setPullLoadEnabled(false);
					    pullListView.setScrollLoadEnabled(true);
					    listView = (ListView)pullListView.getRefreshableView();
					    listView.setAdapter(commentAdapter);
					}
					commentAdapter.refresh();
					commentEdit.setText("");
					sendStatus = 0;
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// getCurrentFocus() can be null when nothing has focus; the keyboard is then
					// left alone.
					if(imm.isActive() && getCurrentFocus() != null)
					{
						imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}else{
					sendStatus = 0;
					showToast("发布失败");
				}
			}catch(Exception e){
				// sendStatus is reset on this path too, so an exception also leaves it at 0.
				sendStatus = 0;
				e.printStackTrace();
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Builds three smiley grids, one per pager page, each filled from its own pair of text and
	 * image arrays. It must run before initPointViews, which reads pageViews.
	 */
	public  void initSmileyPager (){
		smileSize = DensityUtil.dpToPx(this, 24.0F);
		smileLayout = (RelativeLayout)findViewById(R.id.rl_smile_control);
		// 通过LayoutInflater来加载一个xml的布局文件作为一个View对象
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pointLayout = (LinearLayout)findViewById(R.id.ll_points);
		pageViews = new ArrayList<View>();
		View faceGv1 = getLayoutInflater().inflate(R.layout.face_gv1, null);
		View faceGv2 = getLayoutInflater().inflate(R.layout.face_gv2, null);
		View faceGv3 = getLayoutInflater().inflate(R.layout.face_gv3, null);
		// 每个页面都是inflate出一个新实例
		pageViews.add(faceGv1);
		pageViews.add(faceGv2);
		pageViews.add(faceGv3);
		// 填充ViewPager的数据适配器
		String[] from = new String[] { "smilename", "smileimg" };
		// Each grid item maps the "smilename" key to the text view and "smileimg" to the image id.
		int[] to = new int[] { R.id.smilename, R.id.smileimg };
		SmileyParser smileyParser = new SmileyParser(app);
		int[] smileIds1 = smileyParser.smileIdsGroupOne;
		int[] smileIds2 = smileyParser.smileIdsGroupTwo;
		int[] smileIds3 = smileyParser.smileIdsGroupThree;
		String[] smileTexts1 = smileyParser.smileTextsGroupOne;
		String[] smileTexts2 = smileyParser.smileTextsGroupTwo;
		String[] smileTexts3 = smileyParser.smileTextsGroupThree;

		GridView gv1 = (GridView) pageViews.get(0).findViewById(R.id.face_gv1);// 第一版表情
		List<Map<String, Object>> list1 = new ArrayList<Map<String, Object>>();
		int i1 = 0;
		// Each grid gets one item per image id, so every text array must be at least as long as
		// its id array.
		while (i1 < smileIds1.length) {
			Map<String, Object> vl = new HashMap<String, Object>();
			vl.put(from[0], smileTexts1[i1]);
			vl.put(from[1], smileIds1[i1]);
			list1.add(vl);
			i1++;
		}

		SimpleAdapter sadapter1 = new SimpleAdapter(this, list1, R.layout.smileitem,from, to);
		// 生成适配器的Item和动态数组对应的元素
		gv1.setAdapter(sadapter1);
		gv1.setOnItemClickListener(smileItemClickListener);
		// 设置表情选择监听

		GridView gv2 = (GridView) pageViews.get(1).findViewById(R.id.face_gv2);// 第二版表情
		List<Map<String, Object>> list2 = new ArrayList<Map<String, Object>>();
		int i2 = 0;
		while (i2 < smileIds2.length) {
			Map<String, Object> vl = new HashMap<String, Object>();
			vl.put(from[0], smileTexts2[i2]);
			vl.put(from[1], smileIds2[i2]);
			list2.add(vl);
			i2++;
		}

		SimpleAdapter sadapter2 = new SimpleAdapter(this, list2, R.layout.smileitem,from, to);
		// 生成适配器的Item和动态数组对应的元素
		gv2.setAdapter(sadapter2);
		gv2.setOnItemClickListener(smileItemClickListener);

		GridView gv3 = (GridView) pageViews.get(2).findViewById(R.id.face_gv3);// 第3版表情
		List<Map<String, Object>> list3 = new ArrayList<Map<String, Object>>();
		int i3 = 0;
		while (i3 < smileIds3.length) {
			Map<String, Object> vl = new HashMap<String, Object>();
			vl.put(from[0], smileTexts3[i3]);
			vl.put(from[1], smileIds3[i3]);
			list3.add(vl);
			i3++;
		}

		SimpleAdapter sadapter3 = new SimpleAdapter(this, list3, R.layout.smileitem,from, to);
		// 生成适配器的Item和动态数组对应的元素
		gv3.setAdapter(sadapter3);
		gv3.setOnItemClickListener(smileItemClickListener);

		// The pager shows the three inflated grid pages in the order they were added to pageViews.
		viewPager.setAdapter(new CouponImagePagerAdapter(this,pageViews));
		// 设置viewPager滑动监听
		viewPager.setOnPageChangeListener(pageChangeListener);
		// 设置viewPager的初始界面为第一个界面
		viewPager.setCurrentItem(0);
	}

	@SuppressWarnings("static-access")
	public void hideSoftKeyboard(){
	    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	    View focus = getCurrentFocus();
	    if(imm.isActive() && focus != null)
	    {
	    	// Skipped when no view has focus, since getCurrentFocus() then returns null.
	    	imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	    }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.couponcommentlist);
		backButton = (ImageView)this.findViewById(R.id.img_top_back);
	    backButton.setOnClickListener(new CouponCommentBackListener(this));
	    smileButton = (ImageView)findViewById(R.id.iv_biaoqing);
	    commentEdit = (EditText)findViewById(R.id.etxt_commentCon);
	    commentEdit.setOnTouchListener(new CouponCommentTouchListener(this));
	    initSmileyPager();
	    initPointViews();
	    submitButton = (TextView)findViewById(R.id.btn_addComment);
	    smileButton.setOnClickListener(new CouponCommentSendClickListener(this));
	    submitButton.setOnClickListener(new CouponCommentSubmitListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean back = false;
		// When the smiley panel is open, Back only closes it and returns false without calling
		// super, so the screen stays.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (smileLayout.getVisibility() == View.VISIBLE)) {
			smileLayout.setVisibility(View.GONE);
		}
		else{
			back = super.onKeyDown(keyCode, event);
		}
		return back;
	}

	@Override
	public void onPause()
	{
		hideSoftKeyboard();
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
		titleText = (TextView)findViewById(R.id.txt_top2_title);
	    titleText.setText("评论");
		// The first page is requested only while comments is empty, so returning to this screen
		// does not load it again.
		if(comments.size() == 0){
			infoId = getIntent().getExtras().getString("infoId");
			String username = currentCustomer.getSurl();
			HashMap param = new HashMap();
			String siteid = currentCustomer.getSiteid();
			AesEncryptor aes = new AesEncryptor();
			byte[] encrypted = null;
			String encryptedValue = null;
			// site id is encoded, encrypted and sent as hex
			try {
				encrypted = aes.encrypt(Base64Utils.encode(siteid));
				encryptedValue = AesEncryptor.bytesToHex(encrypted);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If encryption throws, the trace is printed and site_id is sent as null.
			param.put("site_id", encryptedValue);
			param.put("id", infoId);
			param.put("startCommentId", "");
			param.put("loadDataNum", Integer.toString(pageSize));
			// The response comes back to onResult as action 2022.
			requestWithParams(2022, "/Coupon/getCommentListById",username, param);

		}

	}



}
