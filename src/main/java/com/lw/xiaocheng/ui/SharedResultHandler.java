/*
 * Turns share result codes into toasts: 0 shows success and 2 shows failure. Code 1, which
 * SharedShareListener sends on cancel, shows nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class SharedResultHandler extends Handler {
	
	final SharedActivity activity;
	
	SharedResultHandler(SharedActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		
		switch (message.what) {
			case 0: {
				activity.showToast("转发成功");
				break;
			}
			case 2: {
				activity.showToast("转发失败");
				break;
			}
		}
	}
}
