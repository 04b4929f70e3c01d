/*
 * Sends a new buy-house post from the BuyhouseUi form. A user who is not logged in is sent to the
 * login page. Otherwise, while sendStatus is 0, the fields are checked in order and the first
 * empty one gets a toast. When all pass, the post is sent with request code 2060 to the customer's
 * server address, and sendStatus is set to 1.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class BuyhousePublishClickListener implements View.OnClickListener {

	final BuyhouseUi activity;

	BuyhousePublishClickListener(BuyhouseUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!BuyhouseUi.currentCustomer.isLogin()) {
			// 未登陆用户
			activity.openPage(MyLogInUi.class);
		} else if (activity.sendStatus == 0) {
			// 0 为发送中,1为发送后
			String title = activity.titleInput.getText().toString();
			String htype = activity.htypeView.getText().toString();
			String area = activity.areaInput.getText().toString();
			String desc = activity.descInput.getText().toString();
			String linkman = activity.linkmanInput.getText().toString();
			String linktel = activity.linktelInput.getText().toString();
			// Only the first missing field is reported; for example, an empty title hides a
			// missing phone until the title is filled.
			if (title.length() <= 0) {
				activity.showToast("请填写标题");
			} else if (activity.rentType.equals("住房") && htype.length() <= 0) {
				activity.showToast("请选择期望户型");
			} else if (area.length() <= 0) {
				activity.showToast("请填写面积");
			} else if (desc.length() <= 0) {
				activity.showToast("请填写房产描述");
			} else if (linkman.length() <= 0) {
				activity.showToast("请填写联系人");
			} else if (linktel.length() <= 0) {
				activity.showToast("请填电话");
			} else {
				String surl = BuyhouseUi.currentCustomer.getSurl();
				String siteId = BuyhouseUi.currentCustomer.getSiteid();
				String encryptedStr = null;
				
				AesEncryptor aesEncryptor = new AesEncryptor();
				try {
					// The site id is Base64-encoded, AES-encrypted and hex-encoded; if that
					// throws, site_id is sent as null.
					encryptedStr = AesEncryptor.bytesToHex(aesEncryptor.encrypt(Base64Utils.encode(siteId)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				Map<String, String> params = new HashMap<String, String>();
				params.put("site_id", encryptedStr);
				params.put("customerid", BuyhouseUi.currentCustomer.getCid());
				params.put("bhtitle", title);
				params.put("bhtype", activity.rentType);
				params.put("htype", htype);
				params.put("harea", area);
				params.put("bhdes", desc);
				params.put("linkman", linkman);
				params.put("linktel", linktel);
				String url = "/Buyhouse/addBuyhouse";
				activity.requestWithParams(2060, url, surl, params);
				// Setting 1 makes later taps do nothing, so one form cannot send twice.
				activity.sendStatus = 1;
			}
		}
	}
}
