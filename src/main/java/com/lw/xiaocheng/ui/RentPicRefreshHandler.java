/*
 * Takes code 1 from the photo loader and refreshes photoAdapter on the rent screen; other codes
 * are ignored.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class RentPicRefreshHandler extends Handler {
	final RentPicAdapter adapter;

	RentPicRefreshHandler(RentPicAdapter adapter) {
		this.adapter = adapter;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.rentUi.photoAdapter.notifyDataSetChanged();
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
