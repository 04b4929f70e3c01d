/*
 * Posts a what=0 message to FragmentAction's handler from the thread that
 * ActionListAdapter.loadData starts.
 */
package com.lw.xiaocheng.fragment;

import android.os.Message;

class ActionLoadRunnable implements Runnable {
	final ActionListAdapter adapter;

	ActionLoadRunnable(ActionListAdapter adapter) {
		this.adapter = adapter;
	}

	public void run() {
		Message msg = new Message();
		msg.what = 0;
		this.adapter.fragment.handler.sendMessage(msg);
	}
}
