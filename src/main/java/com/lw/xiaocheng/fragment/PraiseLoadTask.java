/*
 * Posts message 1 to the business fragment's handler and does nothing else; PraiseAdapter starts
 * it on a new thread.
 */
package com.lw.xiaocheng.fragment;

import android.os.Message;

class PraiseLoadTask implements Runnable {

	final PraiseAdapter adapter;
	PraiseLoadTask(PraiseAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		this.adapter.business.handler.sendMessage(msg);
	}

}
