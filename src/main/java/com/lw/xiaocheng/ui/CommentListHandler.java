/*
 * Handler that redraws the comment list when it receives message 1; any other code goes straight
 * to the base Handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class CommentListHandler extends Handler {

	final CommentListAdapter2 adapter;

	CommentListHandler(final CommentListAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The redraw goes through ui.adapter, not the adapter field, so it acts on whichever
			// adapter the screen holds at that moment.
			adapter.ui.adapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}

}
