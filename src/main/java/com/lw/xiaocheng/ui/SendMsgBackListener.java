/*
 * Back button handler that closes the SendMsgUi screen through its closeSelf method.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class SendMsgBackListener implements View.OnClickListener {
	
	final SendMsgUi ui;
	
	SendMsgBackListener(SendMsgUi ui) {
		
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		
		//关闭当前Activity
		ui.closeSelf();
	}
}
