/*
 * Fetches the user info through the activity, then signals handler16 with what 1 once that call
 * returns.
 */
package com.lw.xiaocheng.wxapi;

import android.os.Bundle;
import android.os.Message;

class UserInfoTask implements Runnable{
	
	final WXEntryActivity activity;
	UserInfoTask(WXEntryActivity activity) {
		this.activity = activity;
	}

    @Override
    public void run()
    {
        activity.getUserInfo();
        Message msg = new Message();
        // The value 1 marks the user info step, distinct from the 0 sent after the token fetch.
        msg.what = 1;
        
        //数据传递
        Bundle data = new Bundle();
        msg.setData(data);
        activity.handler16.sendMessage(msg);
        
    }
}
