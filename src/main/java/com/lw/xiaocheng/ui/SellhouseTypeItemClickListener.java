/*
 * Opens the sell-house form for the tapped type, passing the row's "rtname" value.
 * HtypeClickListener later sends rentTypeName under the same key.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class SellhouseTypeItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final SellhouseTypeListUi typeListUi;

    SellhouseTypeItemClickListener(SellhouseTypeListUi ui)
    {
        typeListUi = ui;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Each adapter item must be a Map holding a String under "rtname", or these casts fail.
        String s = (String)((Map)adapterview.getAdapter().getItem(i)).get("rtname");
        Bundle bundle = new Bundle();
        bundle.putString("rtname", s);
        typeListUi.openPage(SellhouseUi.class, bundle);
    }
}
