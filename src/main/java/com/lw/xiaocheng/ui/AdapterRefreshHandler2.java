/*
 * Handles message code 1 by asking `owner.ui.typeAdapter` to redraw its rows; other codes are
 * passed to the base `Handler` untouched.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class AdapterRefreshHandler2 extends Handler {
	final PhoneTypeAdapter owner;
	AdapterRefreshHandler2(PhoneTypeAdapter _ui){owner=_ui;}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Refreshes `typeAdapter` on the UI object, not `owner` itself.
		case 1:owner.ui.typeAdapter.notifyDataSetChanged();break;
		}
		super.handleMessage(msg);
	}
}
