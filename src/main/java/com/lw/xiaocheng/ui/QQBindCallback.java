/*
 * Receives the result of a QQ login started for account binding. On success it stores the returned
 * token through QQLoginManager, then asks for the user's profile with ui.uiHelper as the receiver.
 * On cancel or error it only logs and shows a toast.
 */
package com.lw.xiaocheng.ui;

import android.app.ProgressDialog;
import android.content.Context;

import com.lw.xiaocheng.auth.ApiCallback;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.QQLoginManager;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ登录获取token的回调
 */
class QQBindCallback extends ApiCallback {
	
	final MyVendorBindUi ui;
	
	QQBindCallback(MyVendorBindUi ui, Context context, String url) {
		super(context, url);
		this.ui = ui;
	}
	
	@Override
	public void doComplete(JSONObject values) {
		LogUtils.d("MyVendorBindUi", "QQBind,doComplete");
		QQLoginManager.getInstance(ui.getContext()).saveLoginToken(values);
		QQLoginManager.getInstance(ui.getContext()).getUserInfo(ui.uiHelper);
		// Creates the shared progressDialog only if the screen has none yet; this callback does
		// not show it.
		if (ui.progressDialog == null) {
			ui.progressDialog = new ProgressDialog(ui.getContext());
		}
	}

	@Override
	public void doCancel() {
		LogUtils.d("MyVendorBindUi", "QQBind,doCancel");
		ui.showToast("绑定取消");
	}

	@Override
	public void doError(UiError v) {
		LogUtils.d("MyVendorBindUi", "QQBind,doError");
		ui.showToast("绑定拒绝");
	}

}
