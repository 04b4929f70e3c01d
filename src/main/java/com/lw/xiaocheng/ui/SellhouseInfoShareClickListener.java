/*
 * Opens the share popup anchored to the detail page's optionButton, passing the page as both of
 * the first two arguments.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.base.SharePopupWindow;

class SellhouseInfoShareClickListener
    implements android.view.View.OnClickListener
{

    final SellhouseInfoUi infoUi;

    SellhouseInfoShareClickListener(SellhouseInfoUi ui)
    {
        infoUi = ui;
    }

    public void onClick(View view)
    {
        new SharePopupWindow(infoUi, infoUi, infoUi.optionButton);
    }
}
