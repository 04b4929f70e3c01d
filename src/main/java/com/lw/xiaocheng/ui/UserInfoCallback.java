/*
 * Forwards profile results from the vendor login helpers into account binding. onPick binds a QQ
 * account with the given open id and nickname. onClear binds a WeChat account, then creates the
 * progress dialog if the screen has none yet.
 */
package com.lw.xiaocheng.ui;

import android.app.ProgressDialog;

import com.lw.xiaocheng.util.LogUtils;

class UserInfoCallback implements SelectionCallback {
	
	final MyVendorBindUi ui;
	
	public UserInfoCallback(MyVendorBindUi ui) {
		this.ui = ui;
	}

	@Override
	public void onPick(String openId, String nickname) {
		LogUtils.d("MyVendorBindUi", "QQUserInfoCallBack, qqOpenId = " + openId
				+ " qqNickName = " + nickname);
		ui.bindQq(openId, nickname);
	}

	@Override
	public void onClear(String openId, String nickname) {
		LogUtils.d("MyVendorBindUi", "WXUserInfoCallBack, wxUnionid = " + openId
				+ " wxNickName = " + nickname);
		ui.bindWx(openId, nickname);
		if (ui.progressDialog == null) {
			ui.progressDialog = new ProgressDialog(ui.getContext());
		}
	}

}
