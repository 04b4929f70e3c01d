/*
 * Back click on the type list screen. It calls SellhouseTypeListUi.closeSelf and ignores the
 * clicked view.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class SellhouseTypeBackClickListener
    implements android.view.View.OnClickListener
{

    final SellhouseTypeListUi typeListUi;

    SellhouseTypeBackClickListener(SellhouseTypeListUi ui)
    {
        typeListUi = ui;
    }

    public void onClick(View view)
    {
        typeListUi.closeSelf();
    }
}
