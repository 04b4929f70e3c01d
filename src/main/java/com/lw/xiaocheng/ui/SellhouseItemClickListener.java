/*
 * Opens the detail page for a tapped listing, sending its id as "infoId" and its customer id as
 * "creatUserId".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lw.xiaocheng.model.SellhouseList;

class SellhouseItemClickListener
    implements AdapterView.OnItemClickListener
{

    final SellhouseListUi listUi;

    SellhouseItemClickListener(SellhouseListUi ui)
    {
        listUi = ui;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The click position indexes houseItems directly, the same list SellhouseListAdapter draws
        // rows from, so row i and item i match.
        SellhouseList sellhouselist = (SellhouseList)listUi.houseItems.get(i);
        String id = sellhouselist.getId();
        String s = sellhouselist.getCustomerid();
        Bundle bundle = new Bundle();
        bundle.putString("infoId", id);
        bundle.putString("creatUserId", s);
        listUi.openPage(SellhouseInfoUi.class, bundle);
    }
}
