/*
 * Posts a what=1 message to the adapter's handler from the worker thread; the list redraw then
 * runs on the handler's thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class BuyhouseListLoadRunnable implements Runnable {

	final BuyhouseListAdapter adapter;

	BuyhouseListLoadRunnable(BuyhouseListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		adapter.handler.sendMessage(msg);
	}

}
