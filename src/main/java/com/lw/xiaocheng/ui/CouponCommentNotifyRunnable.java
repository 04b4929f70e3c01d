/*
 * Posts message what 1 to the adapter's handler from a background thread, so the redraw it
 * triggers runs on the handler's thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class CouponCommentNotifyRunnable implements Runnable {
	final CouponCommentListAdapter adapter;

	CouponCommentNotifyRunnable(CouponCommentListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {

		Message message = new Message();
		message.what = 1;
		this.adapter.handler.sendMessage(message);

	}

}
