/*
 * Turns share result codes from `PraiseShareCallback` into toasts: 0 gives the success text and 2
 * the failure text. Other codes, such as 1 for cancel, do nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class PraiseShareResultHandler extends Handler {
	final PraiseInfoUi owner;
	PraiseShareResultHandler(PraiseInfoUi _ui){owner=_ui;}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.showToast("分享成功");
			break;
		case 2:
			owner.showToast("分享失败");
			break;
		}
	}
}
