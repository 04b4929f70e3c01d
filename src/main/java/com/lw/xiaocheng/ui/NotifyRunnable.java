/*
 * Runnable that sends a what = 1 message to the adapter's handler, so the refresh runs on the
 * handler's thread.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class NotifyRunnable implements Runnable
{
	final PraisePlayerAdapter holder;
	
	NotifyRunnable(PraisePlayerAdapter praisePlayerAdapter)
	{
		holder = praisePlayerAdapter;
	}
	
    @Override  
    public void run() {
        Message msg = new Message();  
        msg.what = 1;  
        holder.handler.sendMessage(msg);
    }  
}
