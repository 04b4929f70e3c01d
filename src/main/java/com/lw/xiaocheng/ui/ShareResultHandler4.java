/*
 * Turns share result codes into toasts on WbuyInfoUi. Code 0 shows a success message and code 2 a
 * failure message; code 1 and any other code show nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class ShareResultHandler4 extends Handler {
	final WbuyInfoUi wbuyInfoUi;

	ShareResultHandler4(WbuyInfoUi wbuyInfoUi) {
		this.wbuyInfoUi = wbuyInfoUi;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			wbuyInfoUi.showToast("转发成功");
			break;
		case 1:
			break;
		case 2:
			wbuyInfoUi.showToast("转发失败");
		}
	}
}
