/*
 * Shows a toast for share results from JobInfoShareCallback: code 0 for success, code 2 for
 * failure, and other codes are ignored.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class JobInfoShareHandler extends Handler {
	final JobInfoUi ui;
	JobInfoShareHandler(JobInfoUi ui) {
		this.ui = ui;
	}
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ui.showToast("\u5206\u4eab\u6210\u529f");
			break;
		case 2:
			ui.showToast("\u5206\u4eab\u5931\u8d25");
			break;
		}

	}
}
