/*
 * Saves the edited nick by posting the customer id and new nick to "/Customer/setNick" with
 * request code 1013.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import java.util.HashMap;

class NickSettingSaveListener implements View.OnClickListener {

    final MyNickSettingUi nickSettingUi;

    NickSettingSaveListener(MyNickSettingUi ui) {
        this.nickSettingUi = ui;
    }

    @Override
    public void onClick(View v) {
        // 去掉空格后昵称不能为空
        if (nickSettingUi.nickEdit.getText().toString().replaceAll(" ", "").length() <= 0) {
            nickSettingUi.showToast("您输入的昵称不符合要求，请重新输入！");

            return;
        }

        // An unchanged nick returns silently without sending any request.
        if (nickSettingUi.nickEdit.getText().toString().equals(nickSettingUi.nick)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("customer_id", MyNickSettingUi.currentCustomer.getCid());
        params.put("nick", nickSettingUi.nickEdit.getText().toString());
        nickSettingUi.requestWithMap(1013, "/Customer/setNick", params);
    }
}
