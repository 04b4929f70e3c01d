package com.lw.xiaocheng.ui;

import android.os.Message;

import com.lw.xiaocheng.base.LookupStrings;

import java.util.HashMap;

/**
 * Turns share callbacks into handler13 messages: 2 on error, 0 on success, 1 on cancel.
 */
class ShareUiListener
    implements com.tencent.tauth.b
{

    final ShareTaskRunnable task;

    ShareUiListener(ShareTaskRunnable runnable)
    {
        task = runnable;
    }

    public void a(com.tencent.tauth.d error)
    {
        Message message = new Message();
        message.what = 2;
        task.infoUi.handler13.sendMessage(message);
    }

    /**
     * On success the score request goes out before finish() closes the page, so it is sent even
     * though the page goes away.
     */
    public void a(Object response)
    {
        Message message = new Message();
        message.what = 0;
        task.infoUi.handler13.sendMessage(message);
        HashMap map = new HashMap();
        map.put("customer_id", SellhouseInfoUi.currentCustomer.getCid());
        map.put("score", LookupStrings.constant4);
        // Index 4 of the limits and index 2 of the task keys select this share task's entry.
        map.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
        map.put("type", AppConstants.SCORE_TASK_KEYS[2]);
        task.infoUi.requestWithMap(1006, "/Customer/produceScore", map);
        task.infoUi.finish();
    }

    public void a()
    {
        Message message = new Message();
        message.what = 1;
        task.infoUi.handler13.sendMessage(message);
    }
}
