/*
 * Dismisses the dialog whose button was clicked, whatever button index is passed.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

// 关闭对话框
class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final MySettingUi ui;
	
	DismissDialogListener(MySettingUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
