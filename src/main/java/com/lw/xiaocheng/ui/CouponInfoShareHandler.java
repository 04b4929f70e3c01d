/*
 * Turns share results into toasts: what 0 shows success, what 2 shows failure, and 1 (cancel) or
 * any other code shows nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class CouponInfoShareHandler extends Handler {
	final CouponInfoUi ui;

	CouponInfoShareHandler(CouponInfoUi ui) {
		this.ui = ui;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			this.ui.showToast("分享成功");
			break;
		case 1:
			break;
		case 2:
			this.ui.showToast("分享失败");
			break;
		default:
			break;
		}
	}
}
