/*
 * Opens the house-type list for a result with request code 2. It passes the current rentTypeName
 * under "rtname", the same key SellhouseTypeItemClickListener uses, plus empty "htypeShow" and
 * "htype" values.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class HtypeClickListener
    implements android.view.View.OnClickListener
{

    final SellhouseUi sellhouseUi;

    HtypeClickListener(SellhouseUi ui)
    {
        sellhouseUi = ui;
    }

    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putString("rtname", sellhouseUi.rentTypeName);
        bundle.putString("htypeShow", "");
        bundle.putString("htype", "");
        sellhouseUi.openPageForResult(HtypeListUi.class, bundle, 2);
    }
}
