/*
 * Job listing screen. onStart asks for the first page while the list is empty. loadJobs sends a
 * type 2047 request with an encoded site id, a start id, a page size and the two filter values.
 * onResult appends each returned page to dataList and refreshes the adapter. The list widgets and
 * adapter are built on the first reply with status 200 while firstPage is set. applyFilters sets
 * firstPage again, so the next reply replaces the rows instead of adding to them.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.JobList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 招聘列表页面
 */
public class JobListUi extends BaseUiAuth {
	JobListAdapter adapter;

	/**
	 * Backing rows for the adapter. They are cleared only when a reply arrives while firstPage is
	 * set.
	 */
	LinkedList<JobList> dataList = new LinkedList<JobList>();

	/**标记是否首页*/
	private boolean firstPage = true;

	private PullToRefreshListView refreshListView;

	/**
	 * Sent as loadDataNum, the number of jobs asked for per page.
	 */
	private static int pageSize = 10;

	/**职位、待遇筛选按钮*/
	TextView condition1View;
	TextView condition2View;

	ArrayList nameItems;
	ArrayList salaryItems;

	/**"不限" + 职位类型 / 待遇*/
	String[] jobNameOptions = {"不限"};
	String[] salaryOptions = {"不限"};

	String condition1Key = "cond_1";
	String condition2Key = "cond_2";

	/**各条件选中项*/
	int jobNameIndex = -1;
	int salaryIndex = -1;
	int lastId = -1;

	/**筛选弹窗是否已打开*/
	boolean isLoading = false;

	/**当前筛选值*/
	String jobName = "";
	String salary = "";

	public ArrayList toList(String[] array) {
		ArrayList list = new ArrayList();
		list.addAll(Arrays.asList(array));
		return list;
	}

	private String[] concatArrays(String[] aArray, String[] bArray) {
		String[] cArray = new String[aArray.length + bArray.length];
		System.arraycopy(aArray, 0, cArray, 0, aArray.length);
		System.arraycopy(bArray, 0, cArray, aArray.length, bArray.length);
		return cArray;
	}

	/**忽略默认值*/
	private String stripDefault(String origin) {
		// The button placeholders and "不限" all mean no filter. For example, "待遇" becomes an empty
		// string.
		if (origin.equals("职位") || origin.equals("待遇") || origin.equals("不限"))
			return "";
		return origin;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onResult(int type, ResponseParser response) {
		super.onResult(type, response);
		switch (type) {
		case 2047:
			try {
				// Handles three codes: 200 is a page of data, 202 means no more rows, and 213
				// means no results. A non-numeric status throws and is only logged.
				int status = Integer.parseInt(response.getStatus());
				if (status == 200) {
					ArrayList joblist = response.getList("JobList");
					// The first reply, or the first after applyFilters, drops the old rows and
					// builds a new adapter and listeners.
					if (firstPage) {
						dataList.clear();
						refreshListView = (PullToRefreshListView) findViewById(R.id.mPullListView);
						refreshListView.setPullRefreshEnabled(false);
						refreshListView.setPullLoadEnabled(false);
						// Only scrolling to the bottom loads more; both pull gestures are off.
						refreshListView.setScrollLoadEnabled(true);
						adapter = new JobListAdapter(this, app);
						ListView listView = refreshListView.getRefreshableView();
						listView.setAdapter(adapter);
						listView.setOnItemClickListener(new JobListItemClickListener(this));
						refreshListView.setOnRefreshListener(new JobListRefreshListener(this));
						firstPage = false;
					}
					dataList.addAll(joblist);
					// Rows go in before the refresh. Then the footer is reset and more data is
					// assumed until a 202 arrives.
					adapter.refresh();
					refreshListView.onPullUpRefreshComplete();
					refreshListView.setHasMoreData(true);
					refreshListView.onRefreshComplete();
				}
				// 没有更多项
				if (status == 202 && adapter != null) {
					// Reached only once the adapter exists. If firstPage is still set after
					// applyFilters, the filtered query was empty, so the old rows are removed.
					if (firstPage) {
						dataList.clear();
					}
					adapter.refresh();
					refreshListView.onPullUpRefreshComplete();
					refreshListView.setHasMoreData(false);
				}
				// The toast shows even before any list exists. Rows are cleared only for a
				// first-page query.
				if (status == 213) {
					if (firstPage && adapter != null) {
						dataList.clear();
						adapter.refresh();
					}
					showToast(getResources().getString(R.string.no_query_data));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	/**按筛选条件重新加载*/
	public void applyFilters(BaseAdapter adapter) {
		// The filter values are the buttons' current label text.
		jobName = stripDefault(condition1View.getText().toString());
		salary = stripDefault(condition2View.getText().toString());
		firstPage = true;
		// An empty startId asks for the first page.
		loadJobs("", jobName, salary);
	}

	/**标记已选按钮*/
	public void highlightSelected(TextView buttonView) {
		Drawable upArrow = getResources().getDrawable(R.drawable.pic_triangle_selected);
		upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
		buttonView.setTextColor(Color.RED);
		buttonView.setCompoundDrawables(null, null, upArrow, null);
	}

	/**标记未选按钮*/
	public void resetHighlight(TextView buttonView) {
		Drawable upArrow = getResources().getDrawable(R.drawable.pic_triangle_unselected);
		upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
		buttonView.setTextColor(Color.BLACK);
		buttonView.setCompoundDrawables(null, null, upArrow, null);
	}

	/**根据startId和筛选条件加载招聘*/
	public void loadJobs(String startId, String jobName, String salary) {
		String surl = currentCustomer.getSurl();
		HashMap<String, String> params = new HashMap<String, String>();
		String result = null;
		try {
			// The site id is Base64-encoded, then AES-encrypted, then hex-encoded. If any step
			// throws, site_id is sent as null.
			result = AesEncryptor.bytesToHex(new AesEncryptor().encrypt(Base64Utils.encode(currentCustomer.getSiteid())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("site_id", result);
		params.put("startId", startId);
		params.put("loadDataNum", Integer.toString(pageSize));
		params.put("condition1", jobName);
		params.put("condition2", salary);
		// The reply comes back through onResult as type 2047.
		requestWithParams(2047, "/Job/getList", surl, params);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.joblist);

		ImageView backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new JobListBackListener(this));
		ImageView addButton = (ImageView) findViewById(R.id.main_top_add);
		addButton.setOnClickListener(new JobListPostClickListener(this));

		condition1View = (TextView) findViewById(R.id.tv_condition1);
		condition2View = (TextView) findViewById(R.id.tv_condition2);
		// Putting "不限" first shifts each resource entry up by one, so resource item 0 becomes
		// option 1.
		jobNameOptions = concatArrays(jobNameOptions, app.getResources().getStringArray(R.array.jobtname_list));
		salaryOptions = concatArrays(salaryOptions, app.getResources().getStringArray(R.array.jobsal_list));
		condition1View.setOnClickListener(new JobListFilterClickListener(this));
		condition2View.setOnClickListener(new JobListFilterClickListener2(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		TextView topTypeView = (TextView) findViewById(R.id.txt_top_type);
		topTypeView.setText("招聘");
		// Only an empty list triggers a load, so returning to the screen keeps the rows already
		// fetched.
		if (dataList.size() == 0) {
			loadJobs("", "", "");
		}
	}
}
