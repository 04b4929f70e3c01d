/*
 * Click listener that closes XiaochengQRCodeUi through its closeSelf method, with no other state.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class XiaochengQRCodeBackListener implements View.OnClickListener {
    final XiaochengQRCodeUi ui;

    XiaochengQRCodeBackListener(XiaochengQRCodeUi ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        ui.closeSelf();
    }
}
