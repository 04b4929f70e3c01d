/*
 * Runnable started on a new thread by CommentListAdapter.loadComments; it sends message code 1 to
 * the adapter's handler, which triggers the list redraw.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class CommentRefreshTask implements Runnable {
	final CommentListAdapter adapter;
	
	CommentRefreshTask(CommentListAdapter adapter){
		this.adapter = adapter;
	}
	
	// 通知适配器刷新
	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		this.adapter.handler.sendMessage(msg);
	}
}
