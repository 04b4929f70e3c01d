/*
 * Opens the second filter popup under condition2View. photoOptions supplies the choices, and
 * cond2Key ties the popup to lastIndex2.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class ListFilterSecondClickListener
    implements android.view.View.OnClickListener
{

    final SellhouseListUi listUi;

    ListFilterSecondClickListener(SellhouseListUi ui)
    {
        listUi = ui;
    }

    public void onClick(View view)
    {
        new FilterPopupWindow(listUi, listUi, listUi.condition2View, listUi.tempList, listUi.photoOptions, listUi.cond2Key);
    }
}
