/*
 * Starts a version check from the settings screen: it sends a request tagged 1004 to the
 * check-version path and shows a progress dialog while the request runs.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

// 检测版本更新点击事件
class CheckVersionClickListener implements View.OnClickListener {
	
	final MySettingUi ui;
	
	CheckVersionClickListener(MySettingUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View arg0) {
		// 发送查看版本更新请求
		ui.requestUrl(1004, "/Version/checkVersion17");
		ui.showProgress("正在检测最新版本...");
	}

}
