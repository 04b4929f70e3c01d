/*
 * Refreshes one of the fragment's adapters on this Handler's thread: what 0 updates couponAdapter,
 * what 1 updates praiseAdapter, and other codes reach only the base handler.
 */
package com.lw.xiaocheng.fragment;

import android.os.Handler;
import android.os.Message;

class BusinessHandler extends Handler {

	final FragmentBusiness fragment;

	BusinessHandler(FragmentBusiness fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 0:
			fragment.couponAdapter.notifyDataSetChanged();
			break;

		case 1:
			fragment.praiseAdapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}

}
