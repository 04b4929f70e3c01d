/*
 * Handles the new-user registration screen. The code button validates the number, requests an SMS
 * code from "/SMS/getIdentifyCode" with request code 1009 and starts a 90-second
 * RegisterCodeCountDownTimer kept in registerCallback; the register button validates number, code
 * and password, adds the stored push client id and current customer fields, and posts to
 * "/Customer/phoneNumRegist" with request code 1021.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;

class RegisterClickListener implements View.OnClickListener {

    final MyLoginNewUserRegisterUi registerUi;

    RegisterClickListener(MyLoginNewUserRegisterUi ui) {
        this.registerUi = ui;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_back:
                registerUi.closeSelf();

                break;
            case R.id.btn_get_identitycode: {
                registerUi.phone = registerUi.phoneEdit.getText().toString();
                // The empty case is checked before the format check; no request or countdown
                // starts unless both pass.
                if (registerUi.phone.isEmpty()) {
                    registerUi.showToast("请输入手机号码");
                    return;
                }

                if (!StringUtils.isPhoneNumber(registerUi.phone)) {
                    registerUi.showToast("手机号输入错误");
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("customer_id", MyLoginNewUserRegisterUi.currentCustomer.getCid());
                params.put("phonenum", registerUi.phone);
                registerUi.requestWithMap(1009, "/SMS/getIdentifyCode", params);
                // The button stays unclickable until the timer's onFinish, so tapping it cannot
                // send a second code request during the 90 s countdown.
                registerUi.getCodeButton.setClickable(false);
                registerUi.registerCallback = new RegisterCodeCountDownTimer(registerUi, 90 * 1000, 1000);
                registerUi.registerCallback.start();

                break;
            }
            case R.id.btn_regist:
                registerUi.phone = registerUi.phoneEdit.getText().toString();
                // password holds the verification code text and identityCode the password text;
                // the checks and the request keep that pairing, sending identityCode as "password"
                // and password as "code".
                registerUi.password = registerUi.codeEdit.getText().toString();
                registerUi.identityCode = registerUi.passwordEdit.getText().toString();

                // Checks stop at the first failure with a toast, in this order: empty number,
                // malformed number, empty code, empty password, password refused by
                // isValidPassword. For example a valid number with an empty code reports only the
                // missing code.
                if ((registerUi.phone == null) || (registerUi.phone.length() <= 0)) {
                    registerUi.showToast("请输入手机号");
                    return;
                }

                if (!StringUtils.isPhoneNumber(registerUi.phone)) {
                    registerUi.showToast("输入的手机号不正确");
                    return;
                }

                if ((registerUi.password == null) || (registerUi.password.length() <= 0)) {
                    registerUi.showToast("请输入验证码");
                    return;
                }

                if ((registerUi.identityCode == null) || (registerUi.identityCode.length() <= 0)) {
                    registerUi.showToast("请输入密码");
                    return;
                }

                if (!StringUtils.isValidPassword(registerUi.identityCode)) {
                    registerUi.showToast(registerUi.getContext().getResources().getString(R.string.txt_wrongpassworddes_txt));
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                // SharedPreferences中存储的clientid从SharedPreference中获取
                SharedPreferences getuicidPreferences = registerUi.getApplicationContext()
                        .getSharedPreferences("getuicid", Context.MODE_PRIVATE);
                String cid = getuicidPreferences.getString("cid", null);
                // A missing stored client id is sent as an empty string.
                if (cid == null) {
                    cid = "";
                }

                params.put("clientid", cid);
                params.put("customer_id", MyLoginNewUserRegisterUi.currentCustomer.getCid());
                params.put("deviceid", MyLoginNewUserRegisterUi.currentCustomer.getDeviceid());
                params.put("sitename", MyLoginNewUserRegisterUi.currentCustomer.getSitename());
                params.put("phonenum", registerUi.phone);
                params.put("password", registerUi.identityCode);
                params.put("code", registerUi.password);

                registerUi.requestWithMap(1021, "/Customer/phoneNumRegist", params);

                break;
        }
    }
}
