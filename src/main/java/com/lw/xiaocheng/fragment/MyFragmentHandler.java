/*
 * Handler for FragmentMy's messages: what=1 makes the fragment rebuild its user section through
 * refreshUserView, and other codes do nothing.
 */
package com.lw.xiaocheng.fragment;

import android.os.Handler;
import android.os.Message;

class MyFragmentHandler extends Handler {
	final FragmentMy fragment;

	MyFragmentHandler(FragmentMy fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.fragment.refreshUserView();
			break;
		}
		super.handleMessage(msg);
	}
}
