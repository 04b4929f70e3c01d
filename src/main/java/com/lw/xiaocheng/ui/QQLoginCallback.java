/*
 * Reports the outcome of a QQ share started by QQLoginTask to ui.handler15 as message codes: 0 on
 * completion, 1 on cancel, 2 on error.
 */
package com.lw.xiaocheng.ui;

import android.os.Message;

class QQLoginCallback implements com.tencent.tauth.IUiListener {
    final QQLoginTask task;

    QQLoginCallback(QQLoginTask task) {
        this.task = task;
    }

    @Override
    public void onCancel() {       
        
        Message cancel = new Message();
        cancel.what = 1;
        task.ui.handler15.sendMessage(cancel);


    }

    @Override
    public void onError(com.tencent.tauth.UiError arg0) {

        Message error = new Message();
        error.what = 2;
        task.ui.handler15.sendMessage(error);

    }

    @Override
    public void onComplete(Object arg0) {

        Message success = new Message();
        success.what = 0;
        task.ui.handler15.sendMessage(success);
        
        // Only completion closes the screen, and only after its message has been queued.
        task.ui.finish();
    }
}
