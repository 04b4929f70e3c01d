/*
 * Hides the soft keyboard, then closes the PhoneNewUi form when back is tapped. The keyboard is
 * hidden only when the input method is active and some view has focus, since getCurrentFocus can
 * return null.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PhoneNewBackClickListener implements View.OnClickListener {
    final PhoneNewUi owner;

    PhoneNewBackClickListener(PhoneNewUi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) owner.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive() && owner.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(owner.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        owner.closeSelf();
    }
}
