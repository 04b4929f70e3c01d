/*
 * Click listener that closes WorkexpListUi through its closeSelf method, with no other state.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class WorkexpBackListener implements View.OnClickListener {
    final WorkexpListUi ui;

    WorkexpBackListener(WorkexpListUi ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        ui.closeSelf();
    }
}
