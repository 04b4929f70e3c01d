/*
 * Receives message 1 from PhotoLoadTask and, on the handler's thread, tells ModuleUi's
 * photoAdapter that its data changed. Any other code only reaches the base handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class PhotoGridHandler extends Handler {

	final PhotoGridAdapter owner;
	
	PhotoGridHandler(PhotoGridAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.owner.photoAdapter.notifyDataSetChanged();

			break;
		}
		super.handleMessage(msg);
	}
}
