/*
 * Shows a paged, filterable list of job-seeker resumes. loadResumes sends request type 2087 with
 * an encrypted site id, a start id, a page size and three filter values. onResult adds the
 * returned rows to the shared resumes list, creates the pull-to-refresh list and adapter on the
 * first non-empty page, and toggles the has-more state. firstPage decides whether a response
 * replaces or extends resumes, and refresh sets it back to true before reloading with the current
 * filter captions. initConditions builds each filter's option array with a leading "不限" entry and
 * attaches the filter click listeners.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.ResumeList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 求职列表页面
 *
 */
public class ResumeListUi extends BaseUiAuth {
	/**
	 * Created in onResult, so it stays null until the first non-empty page arrives.
	 */
	ResumeListAdapter adapter;
	
	/**顶部类别*/
	private TextView topTypeView;
	
	/**数据项容器*/
	LinkedList<ResumeList> resumes = new LinkedList<ResumeList>();
	
	/**标记是否首页*/
	private boolean firstPage = true;
	
	/**下拉刷新列表*/
	private PullToRefreshListView refreshListView;
	
	/**数据项*/
	private ListView listView;
	
	/**当前选中项*/
	int selectedIndex = -1;
	
	/**加载标记*/
	public boolean loadingFlag = false;
	
	/**返回按钮*/
	private ImageView backButton;
	
	/**添加按钮*/
	private ImageView addButton;
	
	/**
	 * Number of rows asked for per request, sent as loadDataNum.
	 */
	private static int pageSize = 10;

	/**当前年份*/
	int currentYear;

	/**第一条件按钮*/
	TextView condition1View;

	/**第二条件按钮*/
	TextView condition2View;

	/**第三条件按钮*/
	TextView condition3View;
	
	/**职位类型*/
	ArrayList jobNameOptions;
	
	/**期望薪水*/
	ArrayList jobSalOptions;
	
	/**学历*/
	ArrayList eduOptions;
	
	/**第一条件*/
	String condition1Value = "";
	
	/**第二条件*/
	String condition2Value = "";
	
	/**第三条件*/
	String condition3Value = "";
	
	/**第一条件列表*/
	String[] condition1Options = {"不限"};
	
	/**第二条件列表*/
	String[] condition2Options = {"不限"};
	
	/**第三条件列表*/
	String[] condition3Options = {"不限"};
	
	/**第一条件key*/
	String condition1Key = "cond_1";
	
	/**第二条件key*/
	String condition2Key = "cond_2";
	
	/**第三条件key*/
	String condition3Key = "cond_3";
	
	/**第一条件选中项*/
	int condition1Index = -1;
	
	/**第二条件选中项*/
	int condition2Index = -1;
	
	/**第三条件选中项*/
	int condition3Index = -1;
	
	/**
	 * Copies the array into a new mutable ArrayList, since the list from Arrays.asList alone is
	 * fixed-size.
	 */
	public ArrayList toList(String[] array){
		ArrayList list = new ArrayList();
		list.addAll(Arrays.asList(array));
		return list;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void onResult(int type, ResponseParser response) {
		super.onResult(type, response);
		Integer status;
		switch(type){
			case 2087:
				try{
					status = Integer.parseInt(response.getStatus());
					// 请求成功
					if(status.intValue() == 200){
						ArrayList resumelist = response.getList("ResumeList");
						// An empty page leaves the firstPage flag untouched; on a first page it
						// still empties the list. On the
						// very first load this means the adapter and list are never created, and
						// the lines below throw a NullPointerException that the catch only logs.
						if(firstPage){
							resumes.clear();
						}
						// Only a non-empty page creates the views (the first time) and clears
						// firstPage.
						if(resumelist.size() > 0){
							if(firstPage){
								resumes.clear();
								refreshListView = (PullToRefreshListView)findViewById(R.id.mPullListView);
								refreshListView.setPullRefreshEnabled(false);
								refreshListView.setPullLoadEnabled(false);
								refreshListView.setScrollLoadEnabled(true);
								adapter = new ResumeListAdapter(this, app);
								listView = refreshListView.getRefreshableView();
								listView.setAdapter(adapter);
							}
							resumes.addAll(resumelist);
							// Cleared only after at least one row has arrived, so later pages
							// append to the list.
							firstPage = false;
						}
						// Set on every 200 response, replacing the previous listeners.
						listView.setOnItemClickListener(new ResumeListItemClickListener(this));
						refreshListView.setOnRefreshListener(new ResumeListRefreshListener(this));
						adapter.refresh();
						refreshListView.onPullUpRefreshComplete();
						// A 200 response always marks more data as available; only status 202
						// turns this off.
						refreshListView.setHasMoreData(true);
						refreshListView.onRefreshComplete();
					}

					// 没有更多项
					if(status.intValue() == 202){
						adapter.refresh();
						refreshListView.onPullUpRefreshComplete();
						refreshListView.setHasMoreData(false);
					}

					// 消息提示
					if(status.intValue() == 213){
						// When a new query (firstPage) finds nothing, the rows on screen are
						// removed. The adapter check covers the case where no page was ever
						// loaded.
						if(firstPage && adapter != null){
							resumes.clear();
							adapter.refresh();
						}
						showToast(getResources().getString(R.string.no_query_data));
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				break;
		}
	}	
	
	/**刷新列表*/
	public void refresh(BaseAdapter adapter){
		// Filter values come from the button captions; placeholder captions become "" and so apply
		// no filter.
		condition1Value = stripDefault(condition1View.getText().toString());
		condition2Value = stripDefault(condition2View.getText().toString());
		condition3Value = stripDefault(condition3View.getText().toString());
		// Set so that the next 200 response replaces the list instead of appending to it.
		firstPage = true;
		loadResumes("", condition1Value, condition2Value, condition3Value);
	}
	
	/**标记已选按钮*/
	public void markSelected(TextView buttonView){
		Drawable upArrow = getResources().getDrawable(R.drawable.pic_triangle_selected);
		// setCompoundDrawables does not size the drawable itself, so bounds are set from its
		// minimum size or it would not be drawn.
		upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
		buttonView.setTextColor(Color.RED);
		buttonView.setCompoundDrawables(null, null, upArrow, null);
	}

	/**根据startId和筛选条件加载求职*/
	public void loadResumes(String startId, String condition1, String condition2, String condition3){
		String surl = currentCustomer.getSurl();
		HashMap<String, String> params = new HashMap<String, String>();
		String site_id = currentCustomer.getSiteid();
		AesEncryptor aesEncryptor = new AesEncryptor();
		String result = null;
		try {
			result = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(site_id)));
		} catch (Exception e) {				
			e.printStackTrace();
		}
		params.put("site_id", result);
		params.put("startId", startId);
		params.put("loadDataNum", Integer.toString(pageSize));
		params.put("condition1", condition1);
		params.put("condition2", condition2);
		params.put("condition3", condition3);
		requestWithParams(2087, "/Resume/getList", surl, params);
	}
	
	/**合并数组*/
	public String[] concatArrays(String[] aArray, String[] bArray){
		// For example, {"不限"} joined with three salary entries gives a four-element array with
		// "不限" at index 0.
		String[] cArray = new String[aArray.length + bArray.length]; 
		System.arraycopy(aArray, 0, cArray, 0, aArray.length);
		System.arraycopy(bArray, 0, cArray, aArray.length, bArray.length);
		return cArray;
	}
	
	/**忽略默认值*/
	public String stripDefault(String origin){
		// Only exact matches are stripped: "学历" becomes "", while any other caption is returned
		// unchanged.
		if(origin.equals("职位") || origin.equals("待遇") || origin.equals("学历") || origin.equals("不限"))
			return "";
		return origin;
	}
	
	/**标记未选按钮*/
	public void markUnselected(TextView buttonView){
		Drawable upArrow = getResources().getDrawable(R.drawable.pic_triangle_unselected);
		upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
		buttonView.setTextColor(Color.BLACK);
		buttonView.setCompoundDrawables(null, null, upArrow, null);
	}
	
	/**初始化筛选条件*/
	public void initConditions(){
		condition1View = (TextView) findViewById(R.id.tv_condition1);
		condition2View = (TextView) findViewById(R.id.tv_condition2);
		condition3View = (TextView) findViewById(R.id.tv_condition3);
		
		// Each option array keeps "不限" first and the resource entries after it, so index 0 always
		// means no filter.
		condition1Options = concatArrays(condition1Options, app.getResources().getStringArray(R.array.jobtname_list));
		String[] ltasal = app.getResources().getStringArray(R.array.jobsal_list);
		String[] eduopt = app.getResources().getStringArray(R.array.eduhistory_list);
		condition2Options = concatArrays(condition2Options, ltasal);
		condition3Options = concatArrays(condition3Options, eduopt);
		
		condition1View.setOnClickListener(new ResumeListFilterClickListener(this));
		condition2View.setOnClickListener(new ResumeListFilterSecondClickListener(this));
		condition3View.setOnClickListener(new ResumeListFilterThirdClickListener(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resumelist);
		
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new ResumeListBackClickListener(this));
		
		// 添加按钮
		addButton = (ImageView) findViewById(R.id.main_top_add);
		addButton.setOnClickListener(new ResumeListAddClickListener(this));
		
		// 当前年份
		currentYear = Integer.parseInt(DateUtils.getCurrentTime("yyyy"));
		//init filter conditions
		initConditions();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ad_ui, menu);
		return true;
	}

	@Override
	public void onStart(){
		super.onStart();
		topTypeView = (TextView) findViewById(R.id.txt_top_type);
		topTypeView.setText("求职");

		// Loads only while the list is empty, so returning from another page keeps the rows
		// already loaded.
		if(resumes.size() == 0){
			// 加载求职
			loadResumes("", "", "", "");
		}
	}
}
