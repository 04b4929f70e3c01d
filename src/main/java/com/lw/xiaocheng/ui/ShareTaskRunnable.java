/*
 * Starts a share with the stored arguments through the static share client in SellhouseInfoUi.
 * Results come back to a ShareUiListener built over this task.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;

class ShareTaskRunnable
    implements Runnable
{

    final SellhouseInfoUi infoUi;
    private final Bundle args;

    ShareTaskRunnable(SellhouseInfoUi ui, Bundle bundle)
    {
        infoUi = ui;
        args = bundle;
    }

    public void run()
    {
        SellhouseInfoUi.qqShare.shareToQQ(infoUi, args, new ShareUiListener(this));
    }
}
