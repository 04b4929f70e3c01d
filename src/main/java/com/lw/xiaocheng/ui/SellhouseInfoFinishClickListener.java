/*
 * Click handler that closes the listing detail page through its closeSelf method.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class SellhouseInfoFinishClickListener
    implements android.view.View.OnClickListener
{

    final SellhouseInfoUi infoUi;

    SellhouseInfoFinishClickListener(SellhouseInfoUi ui)
    {
        infoUi = ui;
    }

    public void onClick(View view)
    {
        infoUi.closeSelf();
    }
}
