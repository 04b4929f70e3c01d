/*
 * Shows a toast for share results from ShareListener2: code 0 means success and code 2 means
 * failure. Any other code, such as 1 for cancel, shows nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class UiHandler extends Handler {
final SecondhandInfoUi owner;

	UiHandler(SecondhandInfoUi context){
		owner=context;
	}
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			owner.showToast("转发成功");
			break;
		}
		case 2: {
			owner.showToast("转发失败");
			break;
		}
		}
	}
}
