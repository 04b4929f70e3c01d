/*
 * Handles message code 1 by refreshing the WbuyInfoUi comment adapter. Any other code goes only to
 * the base Handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class CommentRefreshHandler extends Handler {
	final CommentListAdapter3 adapter;

	CommentRefreshHandler(CommentListAdapter3 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:								
			// Refreshes wbuyInfoUi.commentAdapter, reached through the adapter's UI reference.
			adapter.wbuyInfoUi.commentAdapter.notifyDataSetChanged();	
		}
		super.handleMessage(msg);
	}
}
