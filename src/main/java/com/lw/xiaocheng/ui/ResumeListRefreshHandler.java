/*
 * Handles code 1 by calling notifyDataSetChanged on the adapter of ResumeListUi, so the list
 * redraws from resumes; other codes do nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class ResumeListRefreshHandler extends Handler {
	final ResumeListAdapter adapter;

	ResumeListRefreshHandler(ResumeListAdapter adapter) {
		this.adapter = adapter;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.resumeListUi.adapter.notifyDataSetChanged();
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
