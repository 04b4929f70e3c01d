/*
 * Runnable that starts a QQ share of the given bundle from the screen; a QQLoginCallback tied to
 * this task receives the result.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;

class QQLoginTask implements Runnable {
    final XiaochengQRCodeUi ui;
    private final Bundle bundle;

    QQLoginTask(XiaochengQRCodeUi ui, Bundle bundle) {
        this.ui = ui;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        XiaochengQRCodeUi.tencentShare.shareToQQ(ui,
                bundle, new QQLoginCallback(this));
    }
}
