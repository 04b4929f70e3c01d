/*
 * Ends the sell-house form screen through SellhouseUi.closeSelf, taking nothing from the clicked
 * view.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Back button: closes the form.
 */
class SellhouseSearchClickListener
    implements android.view.View.OnClickListener
{

    final SellhouseUi sellhouseUi;

    SellhouseSearchClickListener(SellhouseUi ui)
    {
        sellhouseUi = ui;
    }

    public void onClick(View view)
    {
        sellhouseUi.closeSelf();
    }
}
