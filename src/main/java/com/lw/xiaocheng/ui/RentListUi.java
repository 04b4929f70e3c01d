/*
 * Shows a paged rental list with three filter headers. onStart requests the first page when
 * nothing is loaded yet. requestList sends the encrypted site id, a start id, a page size of 10
 * and the three conditions with code 2073. onResult clears the items on the first load of a query.
 * It builds the pull-to-refresh list and adapter on the first non-empty page, appends later pages
 * and marks the end of the data on status 202. reloadList reads the filter headers, turns
 * placeholder labels into empty conditions and restarts the query from the beginning.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.HouseBaseUi;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class RentListUi extends HouseBaseUi {
	
	private TextView topTypeText;
	private ImageView backButton;
	private ImageView addButton;
	private ListView listView;
	RentListAdapter adapter;
	/**
	 * Holds every row loaded so far; it is cleared on the first load of each query and grown by
	 * each later page.
	 */
	LinkedList items = new LinkedList();
	/**
	 * Sent as loadDataNum, so each page asks for 10 rows.
	 */
	private static int loadCount = 10;
	/**
	 * Stays true until a non-empty page arrives; reloadList sets it back to true.
	 */
	private boolean firstLoad = true;
	int currentIndex = -1;
	public boolean loading4 = false;
	private PullToRefreshListView refreshListView;
	TextView condition1Text;
	TextView condition2Text;
	TextView condition3Text;
	String cond1Value = "";
	String cond2Value = "";
	String cond3Value = "";
	
	/**
	 * Thirteen price options, the first of which is the no-limit label that filterValue sends as
	 * an empty condition.
	 */
	String[] priceOptions = {"不限","面议","100-200元/月","200-300元/月","300-500元/月","500-1000元/月",
			                 "1000-1500元/月","1500-2000元/月","2000-3000元/月","3000-5000元/月",
			                 "5000-8000元/月","8000-10000元/月","1万以上"};
	ArrayList priceItems;	
	String[] picOptions = {"不限","有照片","无照片"};
	ArrayList photoItems;	
	ArrayList htypeItems;
	String cond1Key = "cond_1";
	String cond2Key = "cond_2";
	String cond3Key = "cond_3";
	int htypeIndex = -1;
	int priceIndex = -1;
	int picIndex = -1;	
	
	// 回调
	@Override
	public void onResult(int requestCode, ResponseParser response) {

		super.onResult(requestCode, response);
		switch (requestCode) {
		case 2073:// 查询信息列表
			try {
				Integer sc = Integer.parseInt(response.getStatus());
				// On a first load the list is cleared before the status is checked, so a filter
				// with no matches empties the visible list.
				if (firstLoad) {
					items.clear();
					if (adapter != null) {
						adapter.refresh();
					}
				}
				if (sc.intValue() == 200) {
					ArrayList list = response.getList("RentList");
					// A 200 response with an empty list leaves firstLoad unchanged, so the next
					// non-empty page still counts as the first one.
					if (list.size() > 0) {
						if (firstLoad) {
							items.clear();
							// The list views are found and configured only on the first non-empty
							// page of a query, and the adapter is rebuilt on every reload.
							refreshListView = (PullToRefreshListView) findViewById(R.id.mPullListView);
							// 禁用下拉
							refreshListView.setPullRefreshEnabled(false);
							// 禁用上拉
							refreshListView.setPullLoadEnabled(false);
							// 允许自动滚动加载
							refreshListView.setScrollLoadEnabled(true);
							adapter = new RentListAdapter(this, app);
							listView = refreshListView.getRefreshableView();
							listView.setAdapter(adapter);
						}
						items.addAll(list);
						firstLoad = false;
					}
					
					// The listeners are attached again on every successful page.
					listView.setOnItemClickListener(new RentListItemClickListener(this));
					refreshListView.setOnRefreshListener(new RentListLoadListener(this));
					adapter.refresh();
					
					refreshListView.onPullUpRefreshComplete();
					// Every successful page re-enables loading more; only status 202 switches it
					// off.
					refreshListView.setHasMoreData(true);
					refreshListView.onRefreshComplete();
				}
				if (sc.intValue() == 202) {
					adapter.refresh();
					refreshListView.onPullUpRefreshComplete();
					// 没有更多数据，修改能否上拉状态
					refreshListView.setHasMoreData(false);
				}
				// Status 213 means the query returned nothing and only shows a toast.
				if (sc.intValue() == 213) {
					showToast(getResources().getString(R.string.no_query_data));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	/**
	 * Rebuilds the conditions from the current header texts. For example, a header showing the
	 * no-limit label is sent as "".
	 */
	public void reloadList(BaseAdapter adapter2) {
		cond1Value = filterValue(condition1Text.getText().toString());
		cond2Value = filterValue(condition2Text.getText().toString());
		cond3Value = filterValue(condition3Text.getText().toString());
		
		firstLoad = true;
		// An empty startId asks for the list from its beginning.
		requestList("",cond1Value,cond2Value,cond3Value);
	}
	
	/**
	 * If encryption fails, idHex stays null and is sent as site_id anyway.
	 */
	public void requestList(String startId, String condition1,String condition2,String condition3) {
		String url = currentCustomer.getSurl();
		Map<String, String> params = new HashMap<String, String>();
		String siteId = currentCustomer.getSiteid();
		AesEncryptor en = new AesEncryptor();
		byte[] secretId = null;
		String idHex = null;
		try {
			secretId = en.encrypt(Base64Utils.encode(siteId));
			idHex = AesEncryptor.bytesToHex(secretId);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		params.put("site_id", idHex);
		params.put("startId", startId);
		params.put("loadDataNum", Integer.toString(loadCount));
		params.put("condition1", condition1);
		params.put("condition2", condition2);
		params.put("condition3", condition3);		
		
		String api = "/Rent/getList";

		requestWithParams(2073, api, url, params);
	}
	
	public String filterValue(String text) {
		// The header titles and the no-limit label map to an empty condition; any other text is
		// sent as shown.
		if (text.equals("户型") || text.equals("租金") || text.equals("不限") || text.equals("照片")) {
			return "";
		}
		return text;
	}
	
	public void bindConditionViews() {
		condition1Text = (TextView) findViewById(R.id.tv_condition1);
		condition2Text = (TextView) findViewById(R.id.tv_condition2);
		condition3Text = (TextView) findViewById(R.id.tv_condition3);
		
		// Header 1 opens the price choice, header 2 the area choice and header 3 the house type
		// choice.
		condition1Text.setOnClickListener(new RentListPriceClickListener(this));
		condition2Text.setOnClickListener(new RentListAreaClickListener(this));
		condition3Text.setOnClickListener(new RentListHtypeClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.rentlist);
		
		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new RentListBackClickListener(this));
		
		addButton = (ImageView) findViewById(R.id.main_top_add);
		addButton.setOnClickListener(new RentListTypeClickListener(this));
		
		bindConditionViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ad_ui, menu);
		return true;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		topTypeText = (TextView) findViewById(R.id.txt_top_type);
		topTypeText.setText("出租");
		
		// Requests only when the list is empty, so returning to this screen keeps the rows already
		// loaded.
		if (items.size() == 0) {
			requestList("","","","");
		}
	}
}
