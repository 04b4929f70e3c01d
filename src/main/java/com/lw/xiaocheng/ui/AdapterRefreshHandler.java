/*
 * Receiving end of the background photo loader: BitmapLoaderTask posts what == 1 after each bitmap
 * and once at the end, and each such message makes the photo grid's adapter redraw.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Handles refresh notifications from {@link BitmapLoaderTask}.
 */
class AdapterRefreshHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.owner.adapter.notifyDataSetChanged();
			break;
		}

		super.handleMessage(msg);
	}

    final MerchantPhotoGridAdapter owner;

    AdapterRefreshHandler(MerchantPhotoGridAdapter owner)
    {
        super();
        this.owner = owner;
    }
}
