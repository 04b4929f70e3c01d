/*
 * Opens the first filter popup under condition1View. htypeOptions supplies the choices, and
 * cond1Key ties the popup to lastIndex1.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class ListFilterClickListener
    implements android.view.View.OnClickListener
{

    final SellhouseListUi listUi;

    ListFilterClickListener(SellhouseListUi ui)
    {
        listUi = ui;
    }

    public void onClick(View view)
    {
        new FilterPopupWindow(listUi, listUi, listUi.condition1View, listUi.dataList, listUi.htypeOptions, listUi.cond1Key);
    }
}
