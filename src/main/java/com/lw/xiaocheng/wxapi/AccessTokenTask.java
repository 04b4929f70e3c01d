/*
 * Fetches the access token through the activity, then signals handler16 with what 0 once that call
 * returns.
 */
package com.lw.xiaocheng.wxapi;

import android.os.Bundle;
import android.os.Message;

class AccessTokenTask implements Runnable {
	
	final WXEntryActivity activity;
	AccessTokenTask(WXEntryActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void run()
    {
        activity.getAccessToken();
        Message msg = new Message();
        // The empty Bundle carries no result; whatever the token call produced stays in the
        // activity.
        msg.what = 0;
        
        //数据传递
        Bundle data = new Bundle();
        msg.setData(data);
        activity.handler16.sendMessage(msg);
        
    }
}
