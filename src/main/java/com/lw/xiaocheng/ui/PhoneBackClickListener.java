/*
 * Closes the owning PhoneUi through its closeSelf method when the back control is clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class PhoneBackClickListener implements View.OnClickListener {
    final PhoneUi owner;

    PhoneBackClickListener(PhoneUi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.closeSelf();
    }
}
