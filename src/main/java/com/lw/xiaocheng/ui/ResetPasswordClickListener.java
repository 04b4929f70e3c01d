/*
 * Handles the forgotten-password screen. The code button validates the number, requests an SMS
 * code from "/SMS/getIdentifyCode" with request code 1009 and starts a 90-second
 * ResetPasswordCodeCountDownTimer kept in resetCallback; the reset button validates number, code
 * and new password and posts only those three to "/Customer/phoneNumResetPWD" with request code
 * 1022, without customer or client ids.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

class ResetPasswordClickListener implements View.OnClickListener {

    final MyLoginResetPasswordUi resetPasswordUi;

    ResetPasswordClickListener(MyLoginResetPasswordUi passwordUi) {
        this.resetPasswordUi = passwordUi;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_back:
                resetPasswordUi.closeSelf();

                break;
            case R.id.btn_get_identitycode: {
                resetPasswordUi.phone = resetPasswordUi.phoneEdit.getText().toString();
                // An empty or malformed number stops before any request, so the timer never starts
                // for it.
                if (resetPasswordUi.phone.isEmpty()) {
                    resetPasswordUi.showToast("请输入手机号码");
                    return;
                }

                if (!StringUtils.isPhoneNumber(resetPasswordUi.phone)) {
                    resetPasswordUi.showToast("手机号输入错误");
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("customer_id", MyLoginResetPasswordUi.currentCustomer.getCid());
                params.put("phonenum", resetPasswordUi.phone);
                resetPasswordUi.requestWithMap(1009, "/SMS/getIdentifyCode", params);
                // Clickability returns only in the timer's onFinish, so taps are ignored during
                // the countdown.
                resetPasswordUi.getCodeButton.setClickable(false);
                resetPasswordUi.resetCallback = new ResetPasswordCodeCountDownTimer(resetPasswordUi, 90 * 1000, 1000);
                resetPasswordUi.resetCallback.start();

                break;
            }
            case R.id.btn_reset_password:
                resetPasswordUi.phone = resetPasswordUi.phoneEdit.getText().toString();
                // password holds the code field's text and identityCode the password field's text;
                // the request sends identityCode under "password" and password under "code".
                resetPasswordUi.password = resetPasswordUi.codeEdit.getText().toString();
                resetPasswordUi.identityCode = resetPasswordUi.passwordEdit.getText().toString();

                // Checks stop at the first failure with a toast: empty or malformed number, empty
                // code, empty password, then a password refused by isValidPassword; e.g. an
                // invalid number with an empty code reports only the number.
                if ((resetPasswordUi.phone == null) || (resetPasswordUi.phone.length() <= 0)) {
                    resetPasswordUi.showToast("请输入手机号");
                    return;
                }

                if (!StringUtils.isPhoneNumber(resetPasswordUi.phone)) {
                    resetPasswordUi.showToast("输入的手机号不正确");
                    return;
                }

                if ((resetPasswordUi.password == null) || (resetPasswordUi.password.length() <= 0)) {
                    resetPasswordUi.showToast("请输入验证码");
                    return;
                }

                if ((resetPasswordUi.identityCode == null) || (resetPasswordUi.identityCode.length() <= 0)) {
                    resetPasswordUi.showToast("请输入密码");
                    return;
                }

                if (!StringUtils.isValidPassword(resetPasswordUi.identityCode)) {
                    resetPasswordUi.showToast(resetPasswordUi.getContext().getResources()
                            .getString(R.string.txt_wrongpassworddes_txt));
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("phonenum", resetPasswordUi.phone);
                params.put("password", resetPasswordUi.identityCode);
                params.put("code", resetPasswordUi.password);
                resetPasswordUi.requestWithMap(1022, "/Customer/phoneNumResetPWD", params);

                break;
        }
    }
}
