/*
 * Handler that shows the static smile panel of BlogEditUi on message code 16 and hides it on 32;
 * other codes do nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BlogEditHandler extends Handler {
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		if (what == 16) {
			// 显示表情
			BlogEditUi.smileLayout.setVisibility(View.VISIBLE);
		} else if (what == 32) {
			// 隐藏表情
			BlogEditUi.smileLayout.setVisibility(View.GONE);
		}
	}
}
