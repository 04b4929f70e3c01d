/*
 * Dialog button listener that dismisses whichever dialog was clicked, whatever button index
 * arrives.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
	
	final SendMsgUi ui;
	
	DismissDialogListener2(SendMsgUi ui) {
		
		this.ui = ui;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		//隐藏对话框
		dialog.dismiss();
	}
}
