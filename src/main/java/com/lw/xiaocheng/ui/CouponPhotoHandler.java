/*
 * Runs on the adapter's thread; a message with what 1, sent by the loader after photos load, makes
 * the owner's photo grid redraw.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class CouponPhotoHandler extends Handler {
	final CouponPhotoAdapter adapter;

	CouponPhotoHandler(CouponPhotoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:// 相册信息加载成功
			adapter.owner.photoAdapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);

	}
}
