/*
 * Back button on the nick editing screen; each tap closes that screen through closeSelf without
 * saving.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class NickSettingBackListener implements View.OnClickListener {

    final MyNickSettingUi nickSettingUi;

    NickSettingBackListener(MyNickSettingUi ui) {
        this.nickSettingUi = ui;
    }

    @Override
    public void onClick(View v) {
        nickSettingUi.closeSelf();
    }
}
