/*
 * Shows a toast for share outcome codes. Code 0 gives the success text and code 2 the failure
 * text; any other code, such as 1 for cancel, shows nothing.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

class ShareResultHandler3 extends Handler
{

    final SellhouseInfoUi infoUi;

    ShareResultHandler3(SellhouseInfoUi ui)
    {
        infoUi = ui;
    }

    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        default:
            return;

        case 0:
            infoUi.showToast("分享成功");
            return;

        case 2:
            infoUi.showToast("分享失败");
            break;
        }
    }
}
