/*
 * Empties the call record list and asks /Phone/clearPhoneCallRecode to clear the records for the
 * current customer. Nothing happens at all when the list is already empty. The local list is
 * cleared and the redraw scheduled before the request is built, so the screen shows no records
 * whatever the server answers.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class PhoneCallRecodeClearClickListener implements OnClickListener {

	final PhoneCallRecodeListUi ui;

	PhoneCallRecodeClearClickListener(PhoneCallRecodeListUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		if (ui.callRecords.size() > 0) {
			ui.callRecords.clear();
			// 刷新
			ui.callRecordAdapter.refresh();

			String surl = PhoneCallRecodeListUi.currentCustomer.getSurl();

			Map<String, String> params = new HashMap<String, String>();
			// 拼接URL
			String ext = "/Phone/clearPhoneCallRecode";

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

			ui.requestWithParams(2046, ext, surl, params);
		}
	}
}
