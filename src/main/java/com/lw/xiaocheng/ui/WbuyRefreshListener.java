package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Runs initWxApi again when the refresh control is tapped.
 */
class WbuyRefreshListener implements View.OnClickListener {
    final WbuyUi ui;

    WbuyRefreshListener(WbuyUi ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        ui.initWxApi();
    }
}
