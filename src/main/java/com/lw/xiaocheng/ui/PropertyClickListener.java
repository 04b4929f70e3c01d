/*
 * Opens the property list page for a result with request code 4, sending empty "propertyShow" and
 * "property" values. It follows the same pattern as the decoration and year pickers.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class PropertyClickListener
    implements android.view.View.OnClickListener
{

    final SellhouseUi sellhouseUi;

    PropertyClickListener(SellhouseUi ui)
    {
        sellhouseUi = ui;
    }

    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putString("propertyShow", "");
        bundle.putString("property", "");
        sellhouseUi.openPageForResult(PropertyListUi.class, bundle, 4);
    }
}
