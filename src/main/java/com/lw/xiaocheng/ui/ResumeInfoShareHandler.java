/*
 * Turns share result codes into toasts on the resume detail screen. Code 0 reports success and 2
 * failure; any other code shows nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class ResumeInfoShareHandler extends Handler {
	final ResumeInfoUi resumeInfoUi;

	ResumeInfoShareHandler(ResumeInfoUi resumeInfoUi) {
		this.resumeInfoUi = resumeInfoUi;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			resumeInfoUi.showToast("分享成功");
			break;
		case 2:
			resumeInfoUi.showToast("分享失败");
			break;
		default:
			break;
		}

	}
}
