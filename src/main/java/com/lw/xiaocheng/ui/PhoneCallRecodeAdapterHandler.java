/*
 * Lives on the looper of the thread that built the adapter. A what-1 message redraws the screen's
 * callRecordAdapter, and any other code is ignored.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class PhoneCallRecodeAdapterHandler extends Handler {
	final PhoneCallRecodeAdapter adapter;

	PhoneCallRecodeAdapterHandler(PhoneCallRecodeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.ui.callRecordAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
