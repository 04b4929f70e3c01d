/*
 * Opens ProyearListUi for a result with request code 5, sending empty "proyearShow" and "proyear"
 * values. The code keeps its result apart from the other pickers on the form.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class ProyearClickListener
    implements android.view.View.OnClickListener
{

    final SellhouseUi sellhouseUi;

    ProyearClickListener(SellhouseUi ui)
    {
        sellhouseUi = ui;
    }

    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putString("proyearShow", "");
        bundle.putString("proyear", "");
        sellhouseUi.openPageForResult(ProyearListUi.class, bundle, 5);
    }
}
