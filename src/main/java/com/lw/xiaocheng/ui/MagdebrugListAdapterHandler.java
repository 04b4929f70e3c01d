/*
 * Handler that, on message code 1, tells the list screen's adapter to redraw; other codes fall
 * through to the base Handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class MagdebrugListAdapterHandler extends Handler {
	final MagdebrugAdapter adapter;
	
	MagdebrugListAdapterHandler(MagdebrugAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1: {
				adapter.listUi.adapter.notifyDataSetChanged();
				break;
			}
		}
		super.handleMessage(msg);
	}
}
