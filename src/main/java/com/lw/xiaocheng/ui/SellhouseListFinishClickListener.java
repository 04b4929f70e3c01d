/*
 * Click handler that closes the sell-house list screen through closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class SellhouseListFinishClickListener
    implements android.view.View.OnClickListener
{

    final SellhouseListUi listUi;

    SellhouseListFinishClickListener(SellhouseListUi ui)
    {
        listUi = ui;
    }

    public void onClick(View view)
    {
        listUi.closeSelf();
    }
}
