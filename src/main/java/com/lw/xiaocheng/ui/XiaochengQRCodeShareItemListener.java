/*
 * Maps a tap on the share grid to a share action by position. Position 0 calls onShareQQ, 1 and 2
 * call onShareWeChat with arguments 0 and 1, and 3 calls onShareSms; other positions do nothing.
 * The grid order must match these positions.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.widget.AdapterView;

class XiaochengQRCodeShareItemListener implements AdapterView.OnItemClickListener {
    final XiaochengQRCodeUi ui;

    XiaochengQRCodeShareItemListener(XiaochengQRCodeUi ui) {
        this.ui = ui;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        switch (position) {
        case 0:
            ui.onShareQQ();
            break;

        case 1:
            // Both WeChat positions check wxApi first and stop with a toast when the app is not
            // installed.
            if (!XiaochengQRCodeUi.wxApi.isWXAppInstalled()) {
                ui.showToast("抱歉，您尚未安装微信。");
                return;
            }
            ui.onShareWeChat(0);
            break;

        case 2:
            if (!XiaochengQRCodeUi.wxApi.isWXAppInstalled()) {
                ui.showToast("抱歉，您尚未安装微信。");
                return;
            }
            ui.onShareWeChat(1);
            break;

        case 3:
            ui.onShareSms();
            break;

        default:
            break;
        }
    }
}
