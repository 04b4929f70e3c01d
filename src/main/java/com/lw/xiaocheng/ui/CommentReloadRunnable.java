/*
 * Posts a what=1 message to the adapter's handler from whatever thread runs it, and
 * RentCommentAdapterHandler then redraws the comment list.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class CommentReloadRunnable implements Runnable {
	final RentCommentAdapter adapter;

	CommentReloadRunnable(RentCommentAdapter adapter_) {
		adapter = adapter_;
	}

	public void run() {
		Message message = new Message();
		message.what = 1;
		adapter.handler.sendMessage(message);
	}
}
