/*
 * Executed on its own thread by reloadData, it only sends a what-1 message to the adapter's
 * handler, which performs the redraw.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class PhoneCallRecodeAdapterRefreshTask implements Runnable {

	final PhoneCallRecodeAdapter adapter;

	PhoneCallRecodeAdapterRefreshTask(PhoneCallRecodeAdapter paramPhoneCallRecodesAdapter) {
		this.adapter = paramPhoneCallRecodesAdapter;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		adapter.handler.sendMessage(msg);
	}

}
