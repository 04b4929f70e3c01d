/*
 * Runs the list refresh on this handler's thread. Message 1 makes the list screen's current
 * adapter redraw its rows; any other code is ignored.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class AdapterRefreshHandler3 extends Handler
{
    final SellhouseListAdapter adapter;

    AdapterRefreshHandler3(SellhouseListAdapter listAdapter)
    {
        adapter = listAdapter;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
            default:
                break;

            case 1:
                adapter.listUi.adapter.notifyDataSetChanged();
                break;
        }
        super.handleMessage(message);
    }
}
