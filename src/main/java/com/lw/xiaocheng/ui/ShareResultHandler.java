/*
 * Handler on the buy-house info screen that shows a share-success toast for message code 0 and a
 * failure toast for code 2; all other codes are ignored.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class ShareResultHandler extends Handler {

	final BuyhouseInfoUi ui;
	
	ShareResultHandler(BuyhouseInfoUi ui){
		this.ui = ui;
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
