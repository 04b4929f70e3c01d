package com.lw.xiaocheng.wxapi;

import android.os.Handler;
import android.os.Message;

import com.lw.xiaocheng.util.WXInfoManager;

/**
 * Created on the main thread, so it runs there. What 0 starts the user-info request and what 1
 * uploads the result.
 */
class ResultHandler extends Handler  {
	
	final WXEntryActivity activity;
	ResultHandler(WXEntryActivity activity) {
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        
        if (0 == msg.what)
        {
            new Thread(activity.getUserInfoTask).start();
        }
        else if (1 == msg.what)
        {
        	WXInfoManager.getInstance(activity.getContext()).uploadWXInfo(activity.unionId, activity.nickname);
        }
    }
}
