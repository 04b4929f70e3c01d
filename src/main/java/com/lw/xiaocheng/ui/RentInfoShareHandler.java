/*
 * Turns share result codes into toasts. Code 0 shows the success text, code 2 shows the failure
 * text, and code 1 or any other code shows nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class RentInfoShareHandler extends Handler {
	final RentInfoUi infoUi;
	RentInfoShareHandler(RentInfoUi ui) {
		infoUi = ui;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			infoUi.showToast("分享成功");
			break;

		case 1:
			break;

		case 2:
			infoUi.showToast("分享失败");
			break;
		}
	}
}
