/*
 * Background task started by the comment adapter's loadData. It only sends message 1 to the
 * adapter's handler, which triggers the list redraw.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class MerchantCommentListLoadRunnable implements Runnable {
	final MerchantCommentListAdapter owner;

	MerchantCommentListLoadRunnable(MerchantCommentListAdapter merchantCommentListAdapter) {
		this.owner = merchantCommentListAdapter;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		owner.handler.sendMessage(msg);
	}
}
