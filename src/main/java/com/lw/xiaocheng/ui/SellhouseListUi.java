/*
 * Shows a paged list of houses for sale, filtered by two text conditions. onStart fetches the
 * first page when nothing is loaded yet. requestList posts the query under request flag 2071, and
 * onResult handles that reply: it builds the pull-to-refresh list and adapter on the first page
 * and appends later pages to houseItems. refreshList rereads both condition views, marks the next
 * reply as a first page and starts a new query, so bindConditionViews must already have run in
 * onCreate.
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

public class SellhouseListUi extends HouseBaseUi {
	
	private ImageView backIcon;
	private ImageView addButton;
	ArrayList dataList;
	TextView condition1View;
	TextView condition2View;
	private PullToRefreshListView pullListView;
	private ListView listView;
	SellhouseListAdapter adapter;
	private TextView titleView;
	/**
	 * Number of rows asked for per request, sent as loadDataNum.
	 */
	private static int pageSize = 10;
	/**
	 * All rows received so far, in arrival order; a first-page reply replaces them and later
	 * replies append to them.
	 */
	LinkedList houseItems = new LinkedList();
	/**
	 * True until a non-empty page arrives; while true, the next non-empty reply clears houseItems
	 * and rebuilds the list view and adapter. refreshList sets it back to true.
	 */
	private boolean isFirstPage = true;
	int selectedIndex = -1;
	public boolean loading5 = false;
	String condition1Value="";
	String condition2Value="";
	String[] photoOptions = new String[] {"不限","有照片","无照片"};
	String cond1Key="cond_1";
	String cond2Key="cond_2";
	ArrayList tempList;
	int lastIndex1 = -1;
	int lastIndex2 = -1;

	@Override
	public void onResult(int flag, ResponseParser parser) {
		super.onResult(flag, parser);
		switch(flag){
		// Reply to requestList, which uses the same flag. Status 200 delivers a page, 202 is
		// treated as the end of the data and 213 as no matching rows; any parse failure, including
		// a non-numeric status, is caught and printed.
		case 2071:
			try {
				Integer status = Integer.parseInt(parser.getStatus());
				if(status == 200)
				{
					ArrayList pageItems = parser.getList("SellhouseList");
					// An empty page skips both setup and appending, so houseItems stays as it was.
					if(pageItems.size() > 0)
					{
						if(isFirstPage == true)
						{
							houseItems.clear();
							pullListView = (PullToRefreshListView) this.findViewById(R.id.mPullListView);
							//关闭下拉刷新和上拉加载，开启滚动加载
							pullListView.setPullRefreshEnabled(false);
							pullListView.setPullLoadEnabled(false);
			                pullListView.setScrollLoadEnabled(true);
			                adapter = new SellhouseListAdapter(this, app);
			                listView = pullListView.getRefreshableView();
			                listView.setAdapter(adapter);
						}
						
						// Example: a first page of 10 rows leaves 10 items; a second page of 10 is
						// appended, giving 20, because isFirstPage is already false.
						houseItems.addAll(pageItems); 
						isFirstPage = false;
					}
					
			        listView.setOnItemClickListener(new SellhouseItemClickListener(this));
			       	pullListView.setOnRefreshListener(new SellhouseListPullListener(this));
			        //对于Adapter的内容发生改变进行更新操作
			        adapter.refresh();
			        pullListView.onPullUpRefreshComplete();
			        // Every 200 reply reports more data, so scrolling keeps asking for pages until
			        // a 202 reply turns this off.
			        pullListView.setHasMoreData(true);
			        pullListView.onPullDownRefreshComplete();
				}else if(status == 202){
		        	 adapter.refresh();
				     pullListView.onPullUpRefreshComplete();
				     pullListView.setHasMoreData(false);
		         }else if(status == 213){
		        	 houseItems.clear();
		        	 this.showToast(this.getResources().getString(R.string.no_query_data));
		        	 if(adapter != null){
		        		 adapter.refresh();
		        	 }
		         }
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		
	}
	/**
	 * The adapter argument is not read; the query comes from the condition views' current texts.
	 */
	public void refreshList(BaseAdapter ad){	
	    // Passes the displayed text through filterValue, so a label the user has not changed sends
	    // an empty condition.
	    condition1Value = filterValue(condition1View.getText().toString());
	    condition2Value = filterValue(condition2View.getText().toString());
	    isFirstPage = true;
	    requestList("",condition1Value,condition2Value);
	}
	/**
	 * startId is sent as given; the calls shown here pass an empty string. The site id is
	 * Base64-encoded, encrypted with AesEncryptor and hex-encoded; if that throws, the exception
	 * is printed and site_id is sent as null.
	 */
	public void requestList(String startId,String con1, String con2){     
        String surl=currentCustomer.getSurl();
		HashMap mp = new HashMap();
		String siteId = currentCustomer.getSiteid();
		// 加密 siteid
		AesEncryptor aesEnc = new AesEncryptor();
		String newSiteId = null;
		try {
			newSiteId = aesEnc.bytesToHex(aesEnc.encrypt(Base64Utils.encode(siteId)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		mp.put("site_id", newSiteId); 		
		mp.put("startId", startId); 		
		mp.put("loadDataNum", Integer.toString(pageSize));
		mp.put("condition1", con1);
		mp.put("condition2", con2);
		requestWithParams(2071, "/Sellhouse/getList", surl, mp);        
    
  }
	/**
	 * Maps the three texts "户型", "照片" and "不限" to an empty string and returns any other text
	 * unchanged; e.g. "有照片" is sent as is, while "不限", the first photoOptions entry, becomes "".
	 */
	public String filterValue(String v){
		if(v.equals("户型")){
			return "";
		}else if(v.equals("照片")){
			return "";
		}else if(v.equals("不限")){
			return "";
		}else return v;
	}
	public void bindConditionViews(){
		condition1View = (TextView)this.findViewById(R.id.tv_condition1);
		condition2View = (TextView)this.findViewById(R.id.tv_condition2);
		
		condition1View.setOnClickListener(new ListFilterClickListener(this));
		condition2View.setOnClickListener(new ListFilterSecondClickListener(this));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sellhouselist);
		  
		backIcon = (ImageView) this.findViewById(R.id.img_top_back);        
        backIcon.setOnClickListener(new SellhouseListFinishClickListener(this));
        addButton = (ImageView)this.findViewById(R.id.main_top_add);
        addButton.setOnClickListener(new OpenTypeListClickListener(this));
		bindConditionViews();
	}		

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ad_ui, menu);
		return true;
	}	
    @Override
    public void onStart() {
        super.onStart();
    	titleView = (TextView)findViewById(R.id.txt_top_type);
    	titleView.setText("卖房");
    	// Fetches only when nothing is loaded, so returning to this screen keeps the rows already
    	// shown instead of asking again with no conditions.
    	if(houseItems.size() == 0)
    	{
    		requestList("","","");
    	}
    }
  

}
