/*
 * Posts message 1 to the comment adapter's handler at once, so whatever thread runs this hands the
 * follow-up work to that handler's thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class DelayedMessageTask implements Runnable
{
    final SellhouseCommentAdapter host;

    DelayedMessageTask(SellhouseCommentAdapter adapter)
    {
        host = adapter;
    }

    public void run()
    {
        Message message = new Message();
        message.what = 1;
        host.handler.sendMessage(message);
    }
}
