/*
 * Starts VersionUpdateService from the settings screen when the update dialog's button is pressed,
 * so the new package is downloaded by a service.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.service.VersionUpdateService;

// 版本更新对话框确定按钮点击事件
class VersionUpdateDialogListener implements DialogInterface.OnClickListener {
	
	final MySettingUi ui;
	
	VersionUpdateDialogListener(MySettingUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 开启一个服务去下载最新版本的安装包
		Intent intent = new Intent(ui, VersionUpdateService.class);
		// titleId carries the resource id of the app name string as an int, not the text itself.
		intent.putExtra("titleId", R.string.app_name);
		// 开启服务
		ui.startService(intent);
	}

}
