/*
 * Shows a list of phone entries for one type or search key, loaded 10 at a time into a list that
 * loads more on scroll. onStart sends the first /Phone/getList request under result id 2030, but
 * only while phoneList is empty. On the first 200 reply, onResult builds the list view and
 * adapter; later 200 replies append to phoneList. A 202 reply marks that no more data remains.
 * Result id 2042 raises the praise count of the entry whose id the server echoes back.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.PhoneList;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class PhoneListUi extends BaseUiAuth {

	// 列表
	private ListView listView;
	
	// 标题
	private TextView titleView;

	private PullToRefreshListView refreshListView;

	// 每次请求更新数据数量
	static int pageSize = 10;

	/**
	 * A raw LinkedList of PhoneList items. Entries are only ever appended, so the list keeps the
	 * order in which they arrived.
	 */
	LinkedList phoneList = new LinkedList();

	PhoneListAdapter2 phoneListAdapter;

	/**
	 * Stays true until the first 200 reply has set up refreshListView and phoneListAdapter; after
	 * that, replies only append.
	 */
	private boolean firstLoad = true;

	// 类型ID
	String typeId;

	private ImageView backImage;

	private ImageView addImage;
	
	// 搜索关键字
	String searchKey;
	
	@Override
	public void onResult(int id, ResponseParser parser) {
		super.onResult(id, parser);
		switch (id) {
		case 2030:
			try {
				Integer status = Integer.parseInt(parser.getStatus());
				if (status == 200) {
					hideLoading();
					ArrayList<PhoneList> retList = (ArrayList<PhoneList>) parser
							.getList("PhoneList");
					if (firstLoad) {
						for (PhoneList tmpPhone : retList) {
							phoneList.add(tmpPhone);
						}
						refreshListView = (PullToRefreshListView) findViewById(R.id.mPullListView);
						// Pull-down refresh and pull-up loading are turned off, leaving only
						// loading when the list is scrolled to the bottom.
						refreshListView.setPullRefreshEnabled(false);
						refreshListView.setPullLoadEnabled(false);
						refreshListView.setScrollLoadEnabled(true);
						phoneListAdapter = new PhoneListAdapter2(this,
								app);
						listView = (ListView) refreshListView.getRefreshableView();
						listView.setAdapter(phoneListAdapter);
						firstLoad = false;
					} else {
						for (PhoneList tmpPhone : retList) {
							phoneList.addLast(tmpPhone);
						}
					}
					// The refresh listener is set again on every 200 reply. This needs
					// refreshListView, so it has to run after the first-load setup.
					refreshListView
							.setOnRefreshListener(new PhoneListRefreshListener(
									this));
					phoneListAdapter.refresh();
					refreshListView.onPullUpRefreshComplete();
					// A 200 reply always sets hasMoreData to true, whatever its size; only a 202
					// reply sets it to false.
					refreshListView.setHasMoreData(true);
					refreshListView.onRefreshComplete();

				}else if(status==202){
					hideLoading();
					// If a 202 arrives before any 200, the adapter and refreshListView are still
					// null, so only the loading indicator is hidden.
					if (phoneListAdapter != null) {
						phoneListAdapter.refresh();
						refreshListView.onPullUpRefreshComplete();
						refreshListView.setHasMoreData(false);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2042:
			try {
				int status = Integer.parseInt(parser.getStatus());
				String data = parser.getMessage();
				if (status == 200) {
					int caLength = phoneList.size();
					for (int i = 0; i < caLength; i++) {
						PhoneList ci = (PhoneList) phoneList.get(i);
						// Praise is parsed for each entry before the id check, so a non-numeric
						// value ahead of the match throws into the catch. For example, a matching
						// entry with praise "7" becomes "8".
						int praise = Integer.parseInt(ci.getPraise());
						praise++;
						if (ci.getId().equals(data)) {
							((PhoneList) phoneList.get(i)).setPraise(Integer
									.toString(praise));
							phoneListAdapter.refresh();
							break;
						}
					}

				} else {
					showToast(data);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phonelist);
		backImage = (ImageView) findViewById(R.id.img_top_back);
		backImage.setOnClickListener(new PhoneListBackClickListener(this));
		
		addImage = (ImageView) findViewById(R.id.main_top_add);
		addImage.setOnClickListener(new PhoneListAddClickListener(this));
		
		// The loading indicator stays up until a 200 or 202 reply to 2030 arrives.
		showLoading();
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		String title = currentCustomer.getSitename() + "电话";
		titleView= (TextView) findViewById(R.id.txt_top_type);
		titleView.setText(title);
		// Requesting only when the list is empty stops a return to this screen from reloading and
		// duplicating the first page.
		if (phoneList.size() == 0) {
			// 获取传递过来的参数
			Bundle bundle = getIntent().getExtras();
			typeId = bundle.getString("typeid");
			// typeid and searchkey come from the launching intent. If either is absent, getString
			// returns null and that null goes into params unchanged.
			searchKey = bundle.getString("searchkey");
			String reqUrl = currentCustomer.getSurl();
			HashMap<String, Object> params = new HashMap<String, Object>();
			String siteid = currentCustomer.getSiteid();
			AesEncryptor aesEncryptor = new AesEncryptor();
			String encryptSiteId = null;
			try {
				encryptSiteId = AesEncryptor.bytesToHex(aesEncryptor
						.encrypt(Base64Utils.encode(siteid)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			params.put("site_id", encryptSiteId);
			params.put("typeid", typeId);
			params.put("startId", "");
			params.put("searchkey", searchKey);
			params.put("loadDataNum", Integer.toString(pageSize));
			requestWithParams(
					2030,
					"/Phone/getList",
					reqUrl, params);
		}
	}
}
