/*
 * Handles message 0x001 from PhoneListLoadRunnable by telling the owner's phone list adapter its
 * data changed, on the looper thread the handler was created on.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class PhoneListAdapterHandler extends Handler {
    final PhoneListAdapter2 adapter;

    PhoneListAdapterHandler(PhoneListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x001:
                adapter.ui.phoneListAdapter.notifyDataSetChanged();
                break;
        }
        super.handleMessage(msg);
    }
}
