package com.lw.xiaocheng.wxapi;

import android.os.Handler;
import android.os.Message;

import com.lw.xiaocheng.util.WXInfoManager;

class ResultHandler extends Handler  {
	
	final WXEntryActivity activity;
	ResultHandler(WXEntryActivity activity) {
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        
        // A failed token or user info request leaves its field null, and the login stops there.
        if (0 == msg.what && activity.accessToken != null)
        {
            new Thread(activity.getUserInfoTask).start();
        }
        else if (1 == msg.what && activity.unionId != null)
        {
        	WXInfoManager.getInstance(activity.getContext()).uploadWXInfo(activity.unionId, activity.nickname);
        }
    }
}
