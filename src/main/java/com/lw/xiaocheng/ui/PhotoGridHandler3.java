/*
 * Receiver for PhotoLoadTask2's messages: what 1 makes the owning screen's photoAdapter redraw,
 * and every other code goes only to the base Handler.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class PhotoGridHandler3 extends Handler {
	
	final PhotoGridAdapter3 adapter;
	
	PhotoGridHandler3(PhotoGridAdapter3 adapter) {
		
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
	
		switch (msg.what) {
			case 1: {
				//刷新图片列表
				adapter.ui.photoAdapter.notifyDataSetChanged();
				break;
			}
		}
		
		super.handleMessage(msg);
		
	}
}
