/*
 * Click listener that delegates to WbuyUi.closeSelf, with no other state or checks.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Back button: closes the form.
 */
class WbuyRefreshListener implements View.OnClickListener {
    final WbuyUi ui;

    WbuyRefreshListener(WbuyUi ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        ui.closeSelf();
    }
}
