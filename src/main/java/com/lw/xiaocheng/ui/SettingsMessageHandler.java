/*
 * Handles messages for the info settings screen. Message 1 cancels the loading dialog if it is
 * showing, then attaches the screen's click listener to the logo image. Other codes are ignored.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class SettingsMessageHandler extends Handler {
	/*实例变量*/
	final MyInfoSettingUi ui;

	SettingsMessageHandler(MyInfoSettingUi ui) {
		this.ui = ui;
	}

	@Override
	public void handleMessage(Message msg){
		
		switch (msg.what) {
		case 1:
			if(ui.loadingDialog != null && ui.loadingDialog.isShowing()) {
				ui.loadingDialog.cancel();
			}
			ui.logoImage.setOnClickListener(ui.clickListener);
			
			break;
		}
	}
}
