/*
 * Bridges share SDK callbacks to the detail page, reaching it through the owning
 * ShareTaskRunnable. Each result becomes a message on infoUi.handler. A completed share also
 * requests score credit for the current customer and then finishes the page.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

import com.lw.xiaocheng.base.LookupStrings;

import java.util.HashMap;

/**
 * Turns share callbacks into handler messages: 2 on error, 0 on success, 1 on cancel.
 */
class ShareUiListener
    implements com.tencent.tauth.IUiListener
{

    final ShareTaskRunnable task;

    ShareUiListener(ShareTaskRunnable runnable)
    {
        task = runnable;
    }

    public void onError(com.tencent.tauth.UiError error)
    {
        Message message = new Message();
        message.what = 2;
        task.infoUi.handler.sendMessage(message);
    }

    public void onComplete(Object response)
    {
        Message message = new Message();
        message.what = 0;
        task.infoUi.handler.sendMessage(message);
        // The score request carries the customer id, scoreType4, entry 4 of SCORE_TOP_LIMITS and
        // entry 2 of SCORE_TASK_KEYS, and is sent with request id 1006.
        HashMap map = new HashMap();
        map.put("customer_id", SellhouseInfoUi.currentCustomer.getCid());
        map.put("score", LookupStrings.scoreType4);
        map.put("toplimit", AppConstants.SCORE_TOP_LIMITS[4]);
        map.put("type", AppConstants.SCORE_TASK_KEYS[2]);
        task.infoUi.requestWithMap(1006, "/Customer/produceScore", map);
        // finish runs only after the success message is queued and the score request is issued.
        task.infoUi.finish();
    }

    public void onCancel()
    {
        Message message = new Message();
        message.what = 1;
        task.infoUi.handler.sendMessage(message);
    }
}
