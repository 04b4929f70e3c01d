/*
 * Handles message what 1 by telling the coupon detail's comment adapter to redraw; any other code
 * is ignored before the base Handler runs.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class CouponInfoCommentAdapterHandler extends Handler {
	final CouponInfoCommentAdapter adapter;

	CouponInfoCommentAdapterHandler(CouponInfoCommentAdapter adapter) {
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
