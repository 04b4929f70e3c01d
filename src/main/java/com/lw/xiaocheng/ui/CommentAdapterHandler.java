/*
 * Handler that, on message code 1 sent by CommentRefreshTask, makes the comment screen's
 * commentAdapter redraw on this handler's thread; every code is also passed to the base handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class CommentAdapterHandler extends Handler {
	final CommentListAdapter adapter;
	
	CommentAdapterHandler(CommentListAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 有更新时通知刷新
		case 1:
			this.adapter.ui.commentAdapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}
}
