/*
 * Opens PhoneNewUi from the phone list page so the user can add a new entry.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class PhoneListAddClickListener implements View.OnClickListener {
    final PhoneListUi owner;

    PhoneListAddClickListener(PhoneListUi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openPage(PhoneNewUi.class);
    }
}
