/*
 * Opens the decoration list page for a result, passing empty "decorateShow" and "decorate" values.
 * Request code 3 keeps its result apart from the 2, 4, 5 and 103 codes the sibling listeners use.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class DecorateClickListener
    implements android.view.View.OnClickListener
{

    final SellhouseUi sellhouseUi;

    DecorateClickListener(SellhouseUi ui)
    {
        sellhouseUi = ui;
    }

    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putString("decorateShow", "");
        bundle.putString("decorate", "");
        sellhouseUi.openPageForResult(DecorateListUi.class, bundle, 3);
    }
}
