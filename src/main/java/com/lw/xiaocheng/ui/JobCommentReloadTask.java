/*
 * Posts message what=1 to the adapter's handler so the comment list redraws on that handler's
 * thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class JobCommentReloadTask implements Runnable{

	final JobCommentAdapter adapter;
	JobCommentReloadTask(JobCommentAdapter Adapter){
		this.adapter=Adapter;
	}
	public void run()
	{
		Message m = new Message();
		m.what = 1;
		adapter.handler.sendMessage(m);
	}
}
