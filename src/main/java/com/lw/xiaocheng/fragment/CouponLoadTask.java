/*
 * Posts message 0 to the business fragment's handler and does nothing else; the handler's thread,
 * not the thread running this task, does the work.
 */
package com.lw.xiaocheng.fragment;

import android.os.Message;

class CouponLoadTask implements Runnable {

	final CouponAdapter adapter;
	CouponLoadTask(CouponAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 0;
		this.adapter.business.handler.sendMessage(msg);
	}

}
