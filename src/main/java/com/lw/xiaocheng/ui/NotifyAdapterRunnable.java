/*
 * Runs on a worker thread started by SellhouseListAdapter.refreshInBackground. It sends message 1
 * to refreshHandler so the redraw happens on the handler's thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class NotifyAdapterRunnable implements Runnable
{
    final SellhouseListAdapter adapter;

    NotifyAdapterRunnable(SellhouseListAdapter listAdapter)
    {
        adapter = listAdapter;
    }

    public void run()
    {
        Message message = new Message();
        message.what = 1;
        adapter.refreshHandler.sendMessage(message);
    }
}
