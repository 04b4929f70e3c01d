/*
 * Handles messages posted by BuyhouseListLoadRunnable; what=1 tells the screen's adapter to
 * redraw.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class BuyhouseListHandler extends Handler {

	final BuyhouseListAdapter adapter;

	BuyhouseListHandler(BuyhouseListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Refreshes the adapter the screen holds in ui.adapter, not necessarily the one stored
			// here.
			adapter.ui.adapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}

}
