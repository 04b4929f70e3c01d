/*
 * Receives third-party user identity and forwards it to the login screen: onPick passes a QQ open
 * id and nickname to loginWithQq, while onClear passes a WeChat union id and nickname to
 * loginWithWx and then shows the screen's shared progress dialog.
 */
package com.lw.xiaocheng.ui;

import android.app.ProgressDialog;

import com.lw.xiaocheng.util.LogUtils;

class LogInUserInfoCallback implements SelectionCallback {

    final MyLogInUi logInUi;

    public LogInUserInfoCallback(MyLogInUi ui){
        this.logInUi = ui;
    }

    @Override
    public void onPick(String qqOpenId, String qqNickName) {
        LogUtils.d("MyLogInUi", "QQUserInfoCallBack, qqOpenId = " + qqOpenId + " qqNickName = "+ qqNickName);

        logInUi.loginWithQq(qqOpenId, qqNickName);
    }

    @Override
    public void onClear(String wxUnionid, String wxNickName) {
        LogUtils.d("MyLogInUi", "WXUserInfoCallBack, wxUnionid = " + wxUnionid + " wxNickName = "+ wxNickName);

        logInUi.loginWithWx(wxUnionid, wxNickName);

        // The dialog is created lazily and kept on logInUi, so the login click listener and the QQ
        // callback reuse the same instance.
        if (null == logInUi.progressDialog) {
            logInUi.progressDialog = new ProgressDialog(logInUi.getContext());
        }
        logInUi.progressDialog.setMessage("同步用户信息");
        logInUi.progressDialog.show();
    }
}
