/*
 * Posts a what=0 message, the code BlogHandler answers with a redraw, to FragmentBlog's handler
 * from the thread BlogListAdapter.loadData starts.
 */
package com.lw.xiaocheng.fragment;

import android.os.Message;

class BlogLoadRunnable implements Runnable {
	final BlogListAdapter adapter;

	BlogLoadRunnable(BlogListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 0;
		this.adapter.fragment.handler.sendMessage(msg);
	}

}
