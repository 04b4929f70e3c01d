/*
 * Runnable that only posts message 1 to the job list adapter's handler, which moves the redraw off
 * the background thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class JobListRefreshTask implements Runnable {
	
	final JobListAdapter adapter;
	
	JobListRefreshTask(JobListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		Message hmsg = new Message();
		hmsg.what = 1;
		adapter.handler.sendMessage(hmsg);
	}
}
