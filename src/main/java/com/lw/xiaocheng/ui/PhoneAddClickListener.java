/*
 * Opens the PhoneNewUi page for adding a phone entry when the owning PhoneUi's add button is
 * tapped.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class PhoneAddClickListener implements View.OnClickListener {
    final PhoneUi owner;

    PhoneAddClickListener(PhoneUi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openPage(PhoneNewUi.class);
    }
}
