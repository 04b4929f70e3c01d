/*
 * Click listener that opens IntegralInfoUi through the shop screen's openPage, passing no extras.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class XiaoChengShopIntegralListener implements View.OnClickListener {
    final XiaoChengShopUi ui;

    XiaoChengShopIntegralListener(XiaoChengShopUi ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        ui.openPage(IntegralInfoUi.class);
    }
}
