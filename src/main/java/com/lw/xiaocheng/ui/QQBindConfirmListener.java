/*
 * Reopens the confirmation dialog for the QQ account. It passes type 0, the same code
 * VendorBindClickListener uses for QQ (WeChat uses 1), along with the screen's current isBinding
 * flag.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

// QQ绑定确认按钮点击事件
class QQBindConfirmListener implements DialogInterface.OnClickListener {
	
	final MyVendorBindUi ui;
	
	QQBindConfirmListener(MyVendorBindUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// 对绑定QQ账号的操作进行确认
		ui.showConfirmDialog((byte) 0, ui.isBinding);
	}

}
