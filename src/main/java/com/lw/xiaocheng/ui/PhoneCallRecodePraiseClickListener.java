/*
 * Sends a praise for a call record to /Phone/addPhonePraise. When the current customer is not
 * logged in, it opens the login screen instead and sends nothing. The record id comes from the
 * button's content description, which the adapter sets to the record's id.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class PhoneCallRecodePraiseClickListener implements OnClickListener {
	final PhoneCallRecodeAdapter adapter;

	PhoneCallRecodePraiseClickListener(PhoneCallRecodeAdapter phoneCallRecodeAdapter) {
		adapter = phoneCallRecodeAdapter;
	}

	@Override
	public void onClick(View v) {
		// 登录判断
		if (!PhoneCallRecodeListUi.currentCustomer.isLogin()) {
			adapter.ui.openPage(MyLogInUi.class);
		} else {
			ImageButton btn_zan = (ImageButton) v;

			// ID
			String phoneid = btn_zan.getContentDescription().toString();

			String surl = PhoneCallRecodeListUi.currentCustomer.getSurl();

			Map<String, String> params = new HashMap<String, String>();
			// 拼接URL
			String ext = "/Phone/addPhonePraise";

			String temp = PhoneCallRecodeListUi.currentCustomer.getSiteid();
			AesEncryptor ea = new AesEncryptor();
			String token = null;
			try {
				// If encryption throws, the trace is printed and site_id is sent as null.
				token = AesEncryptor.bytesToHex(ea.encrypt(Base64Utils.encode(temp)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			params.put("site_id", token);
			params.put("customerid", PhoneCallRecodeListUi.currentCustomer.getCid());
			params.put("phoneid", phoneid);

			adapter.ui.requestWithParams(2042, ext, surl, params);
		}
	}
}
