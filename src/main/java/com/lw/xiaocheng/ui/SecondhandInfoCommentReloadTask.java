/*
 * Loads nothing itself. run posts one message with what == 1 to the adapter's handler, which
 * redraws the list.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class SecondhandInfoCommentReloadTask implements Runnable {

	final SecondhandInfoCommentAdapter adapter;
	
	SecondhandInfoCommentReloadTask(SecondhandInfoCommentAdapter us)
	{
		this.adapter=us;
	}
	
	@Override
	public void run() {
		Message msg=new Message();
		msg.what=1;
		adapter.handler.sendMessage(msg);
	}

}
