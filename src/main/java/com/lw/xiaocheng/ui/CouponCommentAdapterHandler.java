/*
 * Handles message what 1 by telling the comment list screen's adapter to redraw; any other code is
 * ignored before the base Handler runs.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class CouponCommentAdapterHandler extends Handler {
	final CouponCommentListAdapter adapter;

	CouponCommentAdapterHandler(CouponCommentListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			this.adapter.ui.commentAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}

		super.handleMessage(msg);
	}

}
