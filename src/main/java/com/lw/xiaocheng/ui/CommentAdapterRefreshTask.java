/*
 * Run on a fresh thread, it only posts a what-1 message to the adapter's handler, which does the
 * redraw.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class CommentAdapterRefreshTask implements Runnable {

	final PersonalCommentAdapter adapter;

	CommentAdapterRefreshTask(PersonalCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		adapter.handler.sendMessage(msg);
	}

}
