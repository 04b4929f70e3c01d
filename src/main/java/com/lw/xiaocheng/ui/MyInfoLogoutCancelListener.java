/*
 * Negative button of the logout confirmation dialog; it only dismisses the dialog, and the stored
 * setting listener is not used.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

class MyInfoLogoutCancelListener implements DialogInterface.OnClickListener {

    final MyInfoSettingClickListener clickListener;

    MyInfoLogoutCancelListener(MyInfoSettingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
