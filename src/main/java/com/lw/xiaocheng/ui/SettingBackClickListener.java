/*
 * Closes the settings screen through closeSelf when its back button is clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

// 返回按钮点击事件
class SettingBackClickListener implements View.OnClickListener {
	
	final MySettingUi ui;
	
	SettingBackClickListener(MySettingUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
	
}
