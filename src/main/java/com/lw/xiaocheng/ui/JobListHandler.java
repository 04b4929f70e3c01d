/*
 * Handler that makes the job list screen's current adapter redraw when it receives message 1; any
 * other code goes to the base Handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class JobListHandler extends Handler {

	final JobListAdapter adapter;

	JobListHandler(final JobListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.jobListUi.adapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}

}
