/*
 * Handler for the comment list adapter: message code 1 makes the owning screen's adapter redraw.
 * Every message, code 1 included, is also passed to the base Handler's handleMessage.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class MerchantCommentListAdapterHandler extends Handler {
	final MerchantCommentListAdapter owner;

	MerchantCommentListAdapterHandler(MerchantCommentListAdapter merchantCommentListAdapter) {
		this.owner = merchantCommentListAdapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.owner.adapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}
}
