/*
 * Click listener that opens MyShoppingUi through the shop screen's openPage, passing no extras.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class XiaoChengShopMyShoppingListener implements View.OnClickListener {
    final XiaoChengShopUi ui;

    XiaoChengShopMyShoppingListener(XiaoChengShopUi ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        ui.openPage(MyShoppingUi.class);
    }
}
