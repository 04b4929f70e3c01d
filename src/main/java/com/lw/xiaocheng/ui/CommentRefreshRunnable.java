/*
 * Runs on a worker thread and posts message code 1 to the adapter's refreshHandler.
 * CommentRefreshHandler answers that code by notifying the comment list.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class CommentRefreshRunnable implements Runnable  {
	final CommentListAdapter3 adapter;

	CommentRefreshRunnable(CommentListAdapter3 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		adapter.refreshHandler.sendMessage(message);
	}

}
