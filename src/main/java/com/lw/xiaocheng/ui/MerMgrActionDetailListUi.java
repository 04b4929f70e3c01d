/*
 * Shows the coupon submission records for one action. onCreate reads count, status and actionid
 * from the intent, titles the screen by status, and requests the list as code 2038 with an
 * encrypted site id. onResult appends the returned CouponSubmitInfo items to items and attaches an
 * adapter only when at least one exists.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.model.CouponSubmitInfo;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MerMgrActionDetailListUi extends BaseUiAuth {

	private TextView titleText;
	private ImageView backButton;
	
	private ListView listView;
	MerMgrActionDetailListAdapter listAdapter;
	int count = 0;
	/**
	 * Status as text: "0" and "1" each select their own title label, and any other value selects
	 * the third. The same string is sent as the request's status parameter.
	 */
	String status = null; 
	String actionId = null;
	ArrayList items = new ArrayList();

	/**
	 * Copies count, status and actionid from the extras. A null intent only shows a toast and
	 * leaves the fields at their defaults.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		if(intent != null) {
			Bundle bundle = intent.getExtras();
			count = bundle.getInt("count");
			status = bundle.getString("status").toString();
			actionId = bundle.getString("actionid");
		} else {
			showToast("传入的Intent为null！");
		}
	}

	@Override
	public void onResult(int type, ResponseParser response) {
		super.onResult(type, response);
		switch(type) {
		case 2038:
			try {
				Integer status = Integer.valueOf(Integer.parseInt(response.getStatus()));
				// New records are appended to items, so a later reply adds to the earlier ones.
				// The adapter and ListView are set up only when items is non-empty, so an empty
				// first reply leaves the list without an adapter.
				if(status == 200) {
					ArrayList<CouponSubmitInfo> list = (ArrayList<CouponSubmitInfo>) response.getList("CouponSubmitInfo");
					LogUtils.d("MerMgrActionDetailListUi", "onTaskComplete, size =" + list.size());
					for(CouponSubmitInfo couponSubmitInfo : list ) {
						items.add(couponSubmitInfo);
					}
					if(items != null && items.size() > 0) {
						listAdapter = new MerMgrActionDetailListAdapter(this, app);
						listView = (ListView)findViewById(R.id.itemlist);
						listView.setAdapter(listAdapter);
					}
				} else {
					showToast("服务下载数据出错！");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mermgractionlist);

		readIntentExtras();

		titleText = (TextView) findViewById(R.id.txt_top2_title);
		String listTitle = "";
		if(status.equals("0")) {
			listTitle = "未兑换 (" + count + ")";
		} else if(status.equals("1")) {
			listTitle = "已兑换 (" + count + ")";
		} else listTitle = "兑换中 (" + count + ")";
		titleText.setText(listTitle);

		backButton = (ImageView) findViewById(R.id.img_top_back);
		backButton.setOnClickListener(new MerMgrActionDetailListFinishClickListener(this));

		// The request is sent only when both actionid and status are set. The site id goes through
		// the same Base64, AES and hex encoding as in the main screen, and is sent as null if that
		// throws.
		if(actionId != null && status != null) {
			String surl = currentCustomer.getSurl();
			HashMap<String, String> params = new HashMap<String, String>();

			String siteId = currentCustomer.getSiteid();

			AesEncryptor encryptor = new AesEncryptor();
			String encryptedSiteId = null;
			try {
				encryptedSiteId = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(siteId)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			params.put("site_id", encryptedSiteId);
			params.put("customerid", currentCustomer.getCid());
			params.put("couponid", actionId);
			params.put("status", status);

			requestWithParams(2038, "/Coupon/getCouponActionDetailList", surl, params);
		} else {
			showToast("传入的活动ID 或者 活动状态 有误！");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
