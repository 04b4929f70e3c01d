/*
 * Opens the dialer with the record's number filled in, then logs the call for the current customer
 * at /Phone/addPhoneCallRecode. The number comes from the button's content description, which the
 * adapter sets. The record id is the one captured when the row was bound.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class PhoneCallRecodeDialClickListener implements OnClickListener {

	final PhoneCallRecodeAdapter adapter;
	private final String id;

	PhoneCallRecodeDialClickListener(PhoneCallRecodeAdapter phoneCallRecodeAdapter, String id) {
		this.adapter = phoneCallRecodeAdapter;
		this.id = id;
	}

	@Override
	public void onClick(View v) {
		ImageButton btn_dial = (ImageButton) v;
		// 号码
		String phoneNum = btn_dial.getContentDescription().toString();
		Intent intent = new Intent();
		// ACTION_DIAL only shows the dialer with the number filled in; the user still has to start
		// the call.
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + phoneNum));
		adapter.ui.startActivity(intent);
		// phoneId
		String phoneId = this.id;

		// The log request is sent right after the dialer opens, whether or not a call is then
		// made.
		Map<String, String> params = new HashMap<String, String>();
		String surl = PhoneCallRecodeListUi.currentCustomer.getSurl();
		// 拼接URL
		String ext = "/Phone/addPhoneCallRecode";

		String temp = PhoneCallRecodeListUi.currentCustomer.getSiteid();
		AesEncryptor ea = new AesEncryptor();
		String token = null;
		try {
			token = AesEncryptor.bytesToHex(ea.encrypt(Base64Utils.encode(temp)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("site_id", token);
		params.put("customerid", PhoneCallRecodeListUi.currentCustomer.getCid());
		params.put("phoneid", phoneId);

		adapter.ui.requestWithParams(2044, ext, surl, params);
	}
}
