/*
 * Runs on the looper of the thread that built it. A message with what 1 makes the screen's
 * commentAdapter redraw, and other codes do nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class CommentAdapterHandler2 extends Handler {
	final PersonalCommentAdapter adapter;

	CommentAdapterHandler2(PersonalCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				adapter.ui.commentAdapter.notifyDataSetChanged();
				break;
		}
		super.handleMessage(msg);
	}
}
