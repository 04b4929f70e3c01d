/*
 * Handler for the main screen: message 0 clears the static MainActivityUi.exitArmed flag, and
 * other codes go to the base Handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class MainActivityHandler extends Handler {
	final MainActivityUi mainUi;
	
	MainActivityHandler(MainActivityUi ui) {
		super();
		mainUi = ui;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
			case 0: {
				MainActivityUi.exitArmed = false;
				break;	
			}
		}
		super.handleMessage(msg);
	}
}
