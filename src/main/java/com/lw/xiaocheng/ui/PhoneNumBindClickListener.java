/*
 * Handles the phone binding screen. The code button validates the number, requests an SMS code
 * from "/SMS/getIdentifyCode" with request code 1009 and locks itself for a 90-second countdown;
 * the bind button validates the number, code and password and posts them with the current
 * customer's fields to "/Customer/phoneBind" with request code 1014.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

class PhoneNumBindClickListener implements View.OnClickListener {

    final MyPhoneNumBindUi phoneNumBindUi;

    PhoneNumBindClickListener(MyPhoneNumBindUi ui) {
        this.phoneNumBindUi = ui;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_back:
                phoneNumBindUi.closeSelf();

                break;
            case R.id.btn_get_identitycode: {
                phoneNumBindUi.phoneNum = phoneNumBindUi.phoneNumEdit.getText().toString();
                if (phoneNumBindUi.phoneNum.isEmpty()) {
                    phoneNumBindUi.showToast("请输入手机号码");
                    return;
                }

                if (!StringUtils.isPhoneNumber(phoneNumBindUi.phoneNum)) {
                    phoneNumBindUi.showToast("手机号输入错误");
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("customer_id", MyPhoneNumBindUi.currentCustomer.getCid());
                params.put("phonenum", phoneNumBindUi.phoneNum);
                phoneNumBindUi.requestWithMap(1009, "/SMS/getIdentifyCode", params);
                // The button stays unclickable until PhoneNumBindCodeCountDownTimer.onFinish
                // re-enables it; the timer is kept in bindTask on the screen.
                phoneNumBindUi.getCodeButton.setClickable(false);
                // 90 * 1000 ms in total with 1000 ms ticks gives about 90 one-second label
                // updates.
                phoneNumBindUi.bindTask = new PhoneNumBindCodeCountDownTimer(phoneNumBindUi, 90 * 1000, 1000);
                phoneNumBindUi.bindTask.start();

                break;
            }
            case R.id.btn_bind:
                phoneNumBindUi.phoneNum = phoneNumBindUi.phoneNumEdit.getText().toString();
                // password takes the text of identityCodeEdit and identityCode that of
                // passwordEdit; the later checks and the request use them that way round, so
                // identityCode is validated and sent as "password" and password is sent as "code".
                phoneNumBindUi.password = phoneNumBindUi.identityCodeEdit.getText().toString();
                phoneNumBindUi.identityCode = phoneNumBindUi.passwordEdit.getText().toString();

                // Checks stop at the first failure with a toast: empty or malformed number, empty
                // code, empty password, then a password refused by isValidPassword.
                if ((phoneNumBindUi.phoneNum == null) || (phoneNumBindUi.phoneNum.length() <= 0)) {
                    phoneNumBindUi.showToast("请输入手机号");
                    return;
                }

                if (!StringUtils.isPhoneNumber(phoneNumBindUi.phoneNum)) {
                    phoneNumBindUi.showToast("输入的手机号不正确");
                    return;
                }

                if ((phoneNumBindUi.password == null) || (phoneNumBindUi.password.length() <= 0)) {
                    phoneNumBindUi.showToast("请输入验证码");
                    return;
                }

                if ((phoneNumBindUi.identityCode == null) || (phoneNumBindUi.identityCode.length() <= 0)) {
                    phoneNumBindUi.showToast("请输入密码");
                    return;
                }

                if (!StringUtils.isValidPassword(phoneNumBindUi.identityCode)) {
                    phoneNumBindUi.showToast(phoneNumBindUi.getContext().getResources()
                            .getString(R.string.txt_wrongpassworddes_txt));
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("customer_id", MyPhoneNumBindUi.currentCustomer.getCid());
                params.put("deviceid", MyPhoneNumBindUi.currentCustomer.getDeviceid());
                params.put("sitename", MyPhoneNumBindUi.currentCustomer.getSitename());
                params.put("phonenum", phoneNumBindUi.phoneNum);
                params.put("password", phoneNumBindUi.identityCode);
                params.put("code", phoneNumBindUi.password);
                phoneNumBindUi.requestWithMap(1014, "/Customer/phoneBind", params);

                break;
        }
    }
}
