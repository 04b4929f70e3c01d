/*
 * Shows a paged list of rent-wanted entries with two filter labels. loadList sends request 2072
 * with the encrypted site id, a start id, a page size of 10 and two conditions. While firstLoad is
 * set, onResult rebuilds the pull list and adapter and replaces items; otherwise it appends each
 * non-empty page. Status 202 marks the end of the data, and status 213 clears the rows of a first
 * load and shows a toast. refresh() reads the two labels, turns placeholder labels into empty
 * conditions, sets firstLoad and loads again from the start.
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

public class MagdebrugListUi extends HouseBaseUi
{

	private TextView topTypeView;

	private ImageView backView;

	private ImageView addView;

	private ListView listView;

	private PullToRefreshListView pullListView;

	MagdebrugAdapter adapter;
	
	TextView condition1View;

	TextView condition2View;
	
	/**
	 * Holds the loaded rows. It is cleared only on a first page and grows by one page per later
	 * response.
	 */
	LinkedList items = new LinkedList();

	private boolean firstLoad = true;

	/**
	 * Sent as loadDataNum, so each request asks for 10 entries.
	 */
	private static int pageSize = 10;

	int selectedPosition = -1;
	
	public boolean loading3 = false;
	
	String condition1Value = "";
	String condition2Value = "";

	/**
	 * Thirteen options in all. The first, "不限", is one of the labels that filterValue turns into
	 * an empty condition.
	 */
	String[] priceOptions = { "不限", "面议", "100-200元/月", "200-300元/月", "300-500元/月", "500-1000元/月", "1000-1500元/月",
			"1500-2000元/月", "2000-3000元/月", "3000-5000元/月", "5000-8000元/月", "8000-10000元/月", "1万以上" };

	String condition1Key = "cond_1";

	String condition2Key = "cond_2";
	
	int tempIndex1 = -1;
	
	int tempIndex2 = -1;
	
	
	ArrayList pendingList;

	ArrayList historyList;
	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.magdebruglist);

		backView = (ImageView) findViewById(R.id.img_top_back);
		backView.setOnClickListener(new MagdebrugListFinishClickListener(this));

		addView = (ImageView) findViewById(R.id.main_top_add);
		addView.setOnClickListener(new MagdebrugListTypeClickListener(this));
		
		bindConditionViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{

		getMenuInflater().inflate(R.menu.ad_ui, menu);
		return true;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		topTypeView = (TextView) findViewById(R.id.txt_top_type);
		topTypeView.setText("求租");

		// A load happens only while no rows are held, so returning to this screen keeps the
		// current list without fetching it again.
		if (items.size() == 0)
		{
			loadList("", "", "");
		}

	}

	@Override
	public void onResult(int action, ResponseParser parser)
	{

		super.onResult(action, parser);

		switch (action)
		{

			case 2072:
				try
				{
					Integer status = Integer.parseInt(parser.getStatus());

					if (status.intValue() == 200)
					{
						ArrayList list = parser.getList("MagdebrugList");

						// Any non-empty page, or any first page even if empty, is applied. An
						// empty page after the first adds nothing.
						if (list.size() > 0 || firstLoad)
						{
							// firstLoad is true on the first load and after every refresh(); it
							// makes the first page, even an empty one, replace the rows instead
							// of appending.
							if (firstLoad)
							{
								// The pull list and adapter are created here on every first
								// page.
								items.clear();
								pullListView = (PullToRefreshListView) findViewById(R.id.mPullListView);
								// Pull-down and pull-up are switched off; more rows load by
								// scrolling.
								pullListView.setPullRefreshEnabled(false);
								pullListView.setPullLoadEnabled(false);
								pullListView.setScrollLoadEnabled(true);

								adapter = new MagdebrugAdapter(this, app);

								listView = pullListView.getRefreshableView();

								listView.setAdapter(adapter);
								

							}

							items.addAll(list);

							firstLoad = false;
						}

						

						// The item and refresh listeners are attached again on every 200 response.
						listView.setOnItemClickListener(new MagdebrugListItemClickListener(this));

						pullListView.setOnRefreshListener(new MagdebrugListRefreshListener(this));

						adapter.refresh();// 刷新listview

						pullListView.onPullUpRefreshComplete();

						// Every 200 response reports more data, even a page shorter than 10 rows;
						// only a 202 response ends paging.
						pullListView.setHasMoreData(true);
						pullListView.onRefreshComplete();
					}

					if (status.intValue() == 202)
					{
						adapter.refresh();

						pullListView.onPullUpRefreshComplete();
						// 服务器已经没有更多数据，设置没有新数据状态
						pullListView.setHasMoreData(false);
					}

					if (status.intValue() == 213)
					{
						// Before any first page has built the adapter, there are no rows to clear,
						// so only the toast is shown.
						if (firstLoad && adapter != null)
						{
							items.clear();
							adapter.refresh();
						}
						showToast(getResources().getString(R.string.no_query_data));
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}

				break;

			default:

				break;
		}

	}

	/**
	 * Reloads from the first page with the labels' current filters. Setting firstLoad before
	 * loadList makes the response replace the rows rather than append to them.
	 */
	public void refresh(BaseAdapter adapter)
	{
		condition1Value = this.filterValue(condition1View.getText().toString());
		condition2Value = this.filterValue(condition2View.getText().toString());
		
		firstLoad = true;

		this.loadList("", condition1Value, condition2Value);

	}

	/**
	 * For example, loadList("", "", "") sends startId "" and loadDataNum "10" with both conditions
	 * empty. An empty startId asks for the first page.
	 */
	public void loadList(String startId, String condition1, String condition2)
	{

		String url = currentCustomer.getSurl();
		HashMap map = new HashMap();
		// the site id is encoded and encrypted before it is sent
		String siteid = currentCustomer.getSiteid();
		AesEncryptor encryptor = new AesEncryptor();
		String encryptStr = null;
		try
		{
			// Same encoding as elsewhere: Base64, then AES, then hex. If it throws, site_id goes
			// out as null.
			byte[] rawkey = encryptor.encrypt(Base64Utils.encode(siteid));
			encryptStr = AesEncryptor.bytesToHex(rawkey);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		map.put("site_id", encryptStr);
		map.put("startId", startId);
		map.put("loadDataNum", Integer.toString(pageSize));
		map.put("condition1", condition1);
		map.put("condition2", condition2);

		this.requestWithParams(2072, "/Magdebrug/getList", url, map);

	}

	/**
	 * The labels "户型", "租金" and "不限" become "" (no filter); any other text, such as "100-200元/月",
	 * is returned unchanged.
	 */
	public String filterValue(String valueStr)
	{
		String value = valueStr;

		if (valueStr.equals("户型") || valueStr.equals("租金") || valueStr.equals("不限"))
		{
			value = "";
		}

		return value;
	}

	/**
	 * Only binds the two condition labels and their click listeners.
	 */
	public void bindConditionViews()
	{
		condition1View = (TextView) findViewById(R.id.tv_condition1);

		condition2View = (TextView) findViewById(R.id.tv_condition2);

		condition1View.setOnClickListener(new MagdebrugListNewClickListener(this));

		condition2View.setOnClickListener(new MagdebrugListSecondClickListener(this));

	}

}
