/*
 * Closes the owning PhoneListUi through closeSelf when its back control is clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class PhoneListBackClickListener implements View.OnClickListener {
    final PhoneListUi owner;

    PhoneListBackClickListener(PhoneListUi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.closeSelf();
    }
}
