/*
 * Reopens the confirmation dialog for the WeChat account, passing type 1 and the screen's current
 * isBinding flag, just as QQBindConfirmListener does for QQ.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

// 微信绑定确认按钮点击事件
class WXBindConfirmListener implements DialogInterface.OnClickListener {
	
	final MyVendorBindUi ui;
	
	WXBindConfirmListener(MyVendorBindUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// 对绑定微信账号的操作进行确认
		ui.showConfirmDialog((byte) 1, ui.isBinding);
	}

}
