/*
 * Handles messages on the thread it was created on: what=0, as BlogLoadRunnable sends it, makes
 * the blog adapter redraw, and other codes are ignored.
 */
package com.lw.xiaocheng.fragment;

import android.os.Handler;
import android.os.Message;

class BlogHandler extends Handler {
	final FragmentBlog fragment;

	BlogHandler(FragmentBlog fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.fragment.blogAdapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}
}
