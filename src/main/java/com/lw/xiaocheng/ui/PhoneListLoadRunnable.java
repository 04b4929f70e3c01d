/*
 * Runs on a background thread and only posts message 0x001 to the adapter's handler, which updates
 * the list on the handler's thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class PhoneListLoadRunnable implements Runnable {
    final PhoneListAdapter2 adapter;

    PhoneListLoadRunnable(PhoneListAdapter2 adapter) {
        this.adapter = adapter;
    }

    public void run() {
        Message msg = new Message();
        msg.what = 0x001;
        adapter.handler.sendMessage(msg);
    }
}
