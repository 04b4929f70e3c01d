/*
 * Handles message what=1 by telling the comment adapter reached through adapter.ui to redraw; all
 * messages then go to the base Handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class JobCommentAdapterHandler extends Handler {
	final JobCommentAdapter adapter;

	JobCommentAdapterHandler(JobCommentAdapter adapter) {
		this.adapter = adapter;
	}
	public void handleMessage(Message msg) {// 此方法在ui线程运行
		switch (msg.what) {
			case 1:
				adapter.ui.commentAdapter.notifyDataSetChanged();
			break;		
		}
		super.handleMessage(msg);
	}
}
