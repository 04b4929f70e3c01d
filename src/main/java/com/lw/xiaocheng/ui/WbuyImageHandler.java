/*
 * Handler for WbuyImageAdapter. Message code 1, which ImageLoadTask2 posts after each loaded photo
 * and once at the end, calls notifyDataSetChanged on the screen's photoAdapter; other codes are
 * ignored.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class WbuyImageHandler extends Handler {
    final WbuyImageAdapter adapter;

    WbuyImageHandler(WbuyImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            	adapter.ui.photoAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
