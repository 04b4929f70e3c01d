/*
 * Turns share-result codes into toasts on the building-info screen: what 0 shows success, what 2
 * shows failure, and any other code shows nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

// 分享结果handler
class BuildInfoShareHandler extends Handler {
	
	final NewBuildInfoUi ui;
	
	BuildInfoShareHandler(NewBuildInfoUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// ShareCallback posts these codes from the QQ share callbacks.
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
