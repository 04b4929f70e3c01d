/*
 * Back button handler for the card number screen; every click calls closeSelf on the owning
 * MermgrCardNumExcUi.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class CardNumBackListener implements android.view.View.OnClickListener {
    public void onClick(View view)
    {
        owner.closeSelf();
    }

    final MermgrCardNumExcUi owner;

    CardNumBackListener(MermgrCardNumExcUi owner)
    {
        super();
        this.owner = owner;
    }
}
