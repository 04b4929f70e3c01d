/*
 * Runs on a worker thread and only posts code 1 to the adapter's refreshHandler, which redraws the
 * list on the handler's thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class ResumeListLoadRunnable implements Runnable {

	final ResumeListAdapter adapter;

	ResumeListLoadRunnable(ResumeListAdapter adapter) {
		this.adapter = adapter;
	}

	public void run() {
		Message msg;
		msg = new Message();
		msg.what = 1;
		adapter.refreshHandler.sendMessage(msg);
	}
}
