/*
 * Dialog button listener that opens MerchantUi from SendMsgUi, whichever button was pressed. The
 * dialog is not dismissed here.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

class SendMsgMerchantDialogListener implements DialogInterface.OnClickListener {
	
	final SendMsgUi ui;
	
	SendMsgMerchantDialogListener(SendMsgUi ui) {
		
		this.ui = ui;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		//打开商家页面
		ui.openPage(MerchantUi.class);
	}
}
