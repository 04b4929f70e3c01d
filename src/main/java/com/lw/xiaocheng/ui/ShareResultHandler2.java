/*
 * Turns share result codes into toasts: 0 shows a success message and 2 a failure message; any
 * other code shows nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class ShareResultHandler2 extends Handler {
	
	final MagdebrugInfoUi ui;
	
	ShareResultHandler2(final MagdebrugInfoUi ui){
		this.ui=ui;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ui.showToast("分享成功");
			break;
		case 2:
			ui.showToast("分享失败");
			break;
		}
	}
}
