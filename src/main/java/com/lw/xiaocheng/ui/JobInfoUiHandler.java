/*
 * On its looper, message 1 redraws leftJobAdapter and message 2 redraws rightJobAdapter; every
 * message then goes to the base Handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class JobInfoUiHandler extends Handler {
	final JobInfoUi ui;

	JobInfoUiHandler(JobInfoUi ui) {
		this.ui = ui;
	}
	public void handleMessage(Message msg) {// 此方法在ui线程运行
		switch (msg.what) {
		case 1:
			ui.leftJobAdapter.notifyDataSetChanged();
			break;
		case 2:
			ui.rightJobAdapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}
}
