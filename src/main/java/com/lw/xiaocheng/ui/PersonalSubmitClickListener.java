/*
 * Validates the four fields of the personal form and posts them, with the customer id and an
 * encrypted site id, to /Personal/addPersonal. Only emptiness is checked, one field at a time in
 * screen order. The first empty field stops the chain with its own toast.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class PersonalSubmitClickListener implements OnClickListener {

	final PersonalUi ui;

	PersonalSubmitClickListener(PersonalUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		String des = ui.desEdit.getText().toString();
		String linkman = ui.linkmanEdit.getText().toString();
		String linktel = ui.linktelEdit.getText().toString();
		String address = ui.addressEdit.getText().toString();
		// 提交内容
		if (des.length() <= 0) {
			ui.showToast("请描述一下您的生意");
		} else if (linkman.length() <= 0) {
			ui.showToast("请填写姓名");
		} else if (linktel.length() <= 0) {
			ui.showToast("请填写联系人电话");
		} else if (address.length() <= 0) {
			ui.showToast("请填写地址");
		} else {

			// Reached only when des, linkman, linktel and address are all non-empty; their text is
			// sent exactly as typed, with no trimming.
			String surl = PersonalUi.currentCustomer.getSurl();

			Map<String, String> params = new HashMap<String, String>();
			// 拼接URL
			String ext = "/Personal/addPersonal";
			String temp = PersonalUi.currentCustomer.getSiteid();
			AesEncryptor ea = new AesEncryptor();
			String token = null;
			try {
				// If encryption throws, the trace is printed and site_id is sent as null.
				token = AesEncryptor.bytesToHex(ea.encrypt(Base64Utils.encode(temp)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			params.put("site_id", token);
			params.put("customerid", PersonalUi.currentCustomer.getCid());
			params.put("des", des);
			params.put("linkman", linkman);
			params.put("linktel", linktel);
			params.put("address", address);
			ui.requestWithParams(2025, ext, surl, params);
		}
	}
}
