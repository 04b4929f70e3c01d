/*
 * Click listener that closes XiaoChengShopUi through its closeSelf method, with no other state.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class XiaoChengShopBackListener implements View.OnClickListener {
    final XiaoChengShopUi ui;

    XiaoChengShopBackListener(XiaoChengShopUi ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        ui.closeSelf();
    }
}
