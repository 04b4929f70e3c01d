/*
 * Back button handler for the card number detail screen; any click simply calls closeSelf on the
 * owning MermgrCardNumExcDetailUi.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class CardNumDetailBackListener implements android.view.View.OnClickListener {
    public void onClick(View view)
    {
        owner.closeSelf();
    }

    final MermgrCardNumExcDetailUi owner;

    CardNumDetailBackListener(MermgrCardNumExcDetailUi owner)
    {
        super();
        this.owner = owner;
    }
}
