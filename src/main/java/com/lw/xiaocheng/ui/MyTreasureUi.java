/*
 * Shows the customer's coupon holdings and stores the coupon details locally. onCreate sends two
 * requests: a coupon sync with code 1984+52 (2036) and a server-time request with code 1984+20
 * (2004). onResult handles each reply in its own branch. The sync reply fills a SimpleAdapter list
 * and then saves the Couponcode and CouponInfo lists through their DAOs, while the time reply only
 * stores the message text in nowTime.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.base.ResponseParser;
import com.lw.xiaocheng.dao.CouponCodeDao;
import com.lw.xiaocheng.dao.CouponDao;
import com.lw.xiaocheng.model.MyTreasureList;
import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTreasureUi extends BaseUiAuth {

	private TextView titleView;
	private Button backButton;
	private ListView treasureListView;
	/**
	 * Stays null until a 2004 reply with status 200 has been handled.
	 */
	String nowTime = null; // 服务器时间.

	/**
	 * 保存优惠券详细信息.
	 */
	private void saveCouponCodes(ArrayList couponCodeList) {
		new CouponCodeDao(app).saveCodes(couponCodeList);
	}

	/**
	 * 保存我的财富.
	 */
	private void saveCouponInfos(ArrayList couponList) {
		new CouponDao(app).saveCoupons(couponList);
	}

	/**
	 * 请求同步优惠券数据.
	 */
	private void syncCoupons() {
		String surl = currentCustomer.getSurl();
		HashMap<String, String> formData = new HashMap<String, String>();
		String siteid = currentCustomer.getSiteid();
		AesEncryptor aesEncryptor = new AesEncryptor();
		String siteIdTemp = null;
		byte[] endata;
		try {
			// The site id is Base64-encoded, AES-encrypted and then hex-encoded; if this throws,
			// the sync goes out with a null site_id.
			endata = aesEncryptor.encrypt(Base64Utils.encode(siteid));
			siteIdTemp = AesEncryptor.bytesToHex(endata);
		} catch (Exception e) {
			e.printStackTrace();
		}
		formData.put("site_id", siteIdTemp);
		formData.put("customerid", currentCustomer.getCid());
		formData.put("num", "0");
		requestWithParams(1984+52, "/Coupon/synData", surl, formData);
	}

	/**
	 * 请求服务器时间.
	 */
	private void fetchNowTime() {
		HashMap<String, String> formData = new HashMap<String, String>();
		String surl = currentCustomer.getSurl();
		// Unlike syncCoupons, this sends the site id as stored rather than encrypted, and uses the
		// key customer_id instead of customerid.
		formData.put("site_id", currentCustomer.getSiteid());
		formData.put("customer_id", currentCustomer.getCid());
		requestWithParams(1984+20, "/Public/getNowTime", surl, formData);
	}

	@Override
	public void onResult(int what, ResponseParser responseParser) {
		super.onResult(what, responseParser);
		switch (what) {
		case 1984+52:
			try {
				Integer type = Integer.parseInt(responseParser.getStatus());
				if (type == 200) {
					// The ListView is looked up only when a successful sync reply arrives, not in
					// onCreate.
					treasureListView = (ListView) findViewById(R.id.lv_myTreasureList);
					List<Map<String, String>> mylist = new ArrayList<Map<String, String>>();
					ArrayList myTreasureList = responseParser.getList("MyTreasureList");
					Map<String, String> map;
					// from and to are matched by position: type fills txt_type, showstr fills
					// txt_showStr and num fills txt_num, giving one row per MyTreasureList entry.
					String[] from = new String[] { "type", "showstr", "num" };
					int[] to = new int[] { R.id.txt_type, R.id.txt_showStr,
							R.id.txt_num };
					// The unchecked cast means an entry of another type throws ClassCastException
					// here; the catch prints it, and both saves below are then skipped.
					for (MyTreasureList myTreasure : (ArrayList<MyTreasureList>) myTreasureList) {
						map = new HashMap<String, String>();
						map.put(from[0], myTreasure.getType());
						map.put(from[1], myTreasure.getShowstr());
						map.put(from[2], myTreasure.getNum());
						mylist.add(map);
					}
					SimpleAdapter adapter = new SimpleAdapter(this, mylist,
							R.layout.searchitem, from, to);
					treasureListView.setAdapter(adapter);
					treasureListView
							.setOnItemClickListener(new TreasureItemClickListener(this));
					adapter.notifyDataSetChanged();
					// 保存优惠券详情信息.
					saveCouponCodes(responseParser.getList("Couponcode"));
					// 保存我的财富信息.
					saveCouponInfos(responseParser.getList("CouponInfo"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1984+20:
			try {
				Integer type = Integer.parseInt(responseParser.getStatus());
				if (type == 200) {
					// The server time is taken as the reply's message text, not parsed into an
					// object.
					this.nowTime = responseParser.getMessage();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mytreasure);
		titleView = (TextView) findViewById(R.id.txt_top2_title);
		titleView.setText("我的财富");
		backButton = (Button) findViewById(R.id.btn_top2_back);
		backButton.setOnClickListener(new TreasureBackClickListener(this));

		this.syncCoupons();
		fetchNowTime();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without adding any items leaves the options menu empty.
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
