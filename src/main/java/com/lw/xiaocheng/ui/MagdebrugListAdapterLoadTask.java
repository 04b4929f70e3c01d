/*
 * Runnable run on a worker thread by MagdebrugAdapter.loadData; it only posts message 1 to the
 * adapter's handler, and that message triggers a redraw.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class MagdebrugListAdapterLoadTask implements Runnable {
	final MagdebrugAdapter adapter;
	
	MagdebrugListAdapterLoadTask(MagdebrugAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		adapter.handler.sendMessage(msg);
	}
}
