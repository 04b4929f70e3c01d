/*
 * Click listener that closes ZhusuListUi through its closeSelf method, with no other state.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class ZhusuListBackListener implements View.OnClickListener {
    final ZhusuListUi ui;

    ZhusuListBackListener(ZhusuListUi ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        ui.closeSelf();
    }
}
