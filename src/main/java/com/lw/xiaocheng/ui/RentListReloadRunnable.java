/*
 * Posts a what=1 message to the rental adapter's handler, which redraws the list on the handler's
 * thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class RentListReloadRunnable implements Runnable {
	final RentListAdapter adapter;

	RentListReloadRunnable(RentListAdapter adapter_) {
		adapter = adapter_;
	}

	public void run() {
		Message message = new Message();
		message.what = 1;
		adapter.handler.sendMessage(message);
	}
}
