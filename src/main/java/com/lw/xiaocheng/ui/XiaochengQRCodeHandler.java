/*
 * Shows a toast for share results posted to XiaochengQRCodeUi: code 2 reports failure and code 0
 * reports success. Any other code, such as 1, is ignored.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class XiaochengQRCodeHandler extends Handler {
    final XiaochengQRCodeUi ui;

    XiaochengQRCodeHandler(XiaochengQRCodeUi ui) {
        this.ui = ui;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            // 分享失败
            case 2:
                ui.showToast("转发失败");
                break;

            // 分享成功
            case 0:
                ui.showToast("转发成功");
                break;

            default:
                break;
        }
    }
}
