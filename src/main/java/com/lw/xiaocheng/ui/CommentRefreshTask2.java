/*
 * Runnable that only posts message 1 to the adapter's handler, so the redraw runs on the handler's
 * thread and not on the background thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class CommentRefreshTask2 implements Runnable {
	
	final CommentListAdapter2 adapter;
	
	CommentRefreshTask2(CommentListAdapter2 adapter) {
		this.adapter = adapter;
	}

	public void run() {
		Message hmsg = new Message();
		hmsg.what = 1;
		adapter.handler.sendMessage(hmsg);
	}
}
