/*
 * Handles taps on the login screen. The login button validates the phone and password, adds the
 * stored push client id and current customer fields, and posts them to "/Customer/phoneNumLogin"
 * with request code 1010; the QQ and WeChat buttons show the screen's shared progress dialog and
 * start the third-party login, whose results arrive through logInUi.qqAuthListener and
 * logInUi.loginCallback. The other handled taps close the screen or open the register and
 * reset-password pages.
 */
package com.lw.xiaocheng.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.QQLoginManager;
import com.lw.xiaocheng.util.StringUtils;
import com.lw.xiaocheng.util.WXInfoManager;

import java.util.HashMap;

class MyLogInClickListener implements View.OnClickListener {

    final MyLogInUi logInUi;

    MyLogInClickListener(MyLogInUi ui) {
        this.logInUi = ui;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_back:
                logInUi.closeSelf();

                break;
            case R.id.btn_login:
                String phone = logInUi.phoneEdit.getText().toString();
                String password = logInUi.passwordEdit.getText().toString();

                // Checks run in order and the first failure shows a toast and returns, so no
                // request is sent: empty phone, malformed phone, empty password, then a password
                // rejected by isValidPassword. For example an empty phone with a valid password
                // only reports the missing phone.
                if (phone.isEmpty()) {
                    logInUi.showToast("请输入手机号码");
                    return;
                }

                if (!StringUtils.isPhoneNumber(phone)) {
                    logInUi.showToast("手机号输入错误");
                    return;
                }

                if (password.isEmpty()) {
                    logInUi.showToast("请输入密码");
                    return;
                }

                if (!StringUtils.isValidPassword(password)) {
                    logInUi.showToast(logInUi.getContext().getResources()
                            .getString(R.string.txt_wrongpassworddes_txt));
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                // SharedPreferences中存储的clientid从SharedPreference中获取
                SharedPreferences getuicidPreferences = logInUi.getApplicationContext()
                        .getSharedPreferences("getuicid", Context.MODE_PRIVATE);
                String cid = getuicidPreferences.getString("cid", null);
                // With no stored client id the empty string is sent in place of null.
                if (cid == null) {
                    cid = "";
                }

                params.put("clientid", cid);
                params.put("customer_id", MyLogInUi.currentCustomer.getCid());
                params.put("deviceid", MyLogInUi.currentCustomer.getDeviceid());
                params.put("sitename", MyLogInUi.currentCustomer.getSitename());
                params.put("phonenum", phone);
                params.put("password", password);
                logInUi.requestWithMap(1010, "/Customer/phoneNumLogin", params);

                break;
            case R.id.tv_user_register:
                logInUi.openPage(MyLoginNewUserRegisterUi.class);

                break;
            case R.id.tv_forget_password:
                logInUi.openPage(MyLoginResetPasswordUi.class);

                break;
            case R.id.tv_loginQQ:
                // The dialog is shown before QQ login starts and is left open here; the QQ
                // callback later changes its message to the syncing text.
                if (null == logInUi.progressDialog) {
                    logInUi.progressDialog = new ProgressDialog(logInUi.getContext());
                }
                logInUi.progressDialog.setMessage("登录中");
                logInUi.progressDialog.show();

                QQLoginManager.getInstance(logInUi.getContext()).login(logInUi.qqAuthListener);

                break;

            case R.id.tv_loginWX:
                // WeChat must be installed and must support the API; either failure shows a toast
                // and skips both the progress dialog and the login call.
                if (!WXInfoManager.getInstance(logInUi.getContext()).getApi().isWXAppInstalled()) {
                    logInUi.showToast("抱歉，您尚未安装微信。");
                } else if (!WXInfoManager.getInstance(logInUi.getContext()).getApi().isWXAppSupportAPI()) {
                    logInUi.showToast("抱歉，您当前的微信版本不支持此功能。");
                } else {
                    if (null == logInUi.progressDialog) {
                        logInUi.progressDialog = new ProgressDialog(logInUi.getContext());
                    }
                    logInUi.progressDialog.setMessage("登录中");
                    logInUi.progressDialog.show();

                    WXInfoManager.getInstance(logInUi.getContext()).loginWithWX(logInUi.loginCallback);
                }

                break;
        }
    }
}
