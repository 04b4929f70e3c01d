/*
 * Runs on a background thread and only posts a message with what = 1 to ModuleListUi's uiHandler;
 * that handler decides what the message triggers.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class ModuleListRefreshTask implements Runnable {
	final ModuleListAdapter owner;

	ModuleListRefreshTask(ModuleListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		this.owner.owner.uiHandler.sendMessage(msg);
	}
}
