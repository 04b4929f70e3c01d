/*
 * Click handler that opens SellhouseTypeListUi from the list screen with no arguments.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class OpenTypeListClickListener
    implements android.view.View.OnClickListener
{

    final SellhouseListUi listUi;

    OpenTypeListClickListener(SellhouseListUi ui)
    {
        listUi = ui;
    }

    public void onClick(View view)
    {
        listUi.openPage(SellhouseTypeListUi.class);
    }
}
