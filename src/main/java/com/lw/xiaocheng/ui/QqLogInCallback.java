/*
 * Handles the result of QQ authorization for the login screen. On success the returned token
 * values are saved, the user info is requested with logInUi.loginCallback as receiver, and the
 * shared progress dialog switches to a syncing message; cancel and error only show a toast.
 */
package com.lw.xiaocheng.ui;

import android.app.ProgressDialog;
import android.content.Context;

import com.lw.xiaocheng.auth.ApiCallback;
import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.QQLoginManager;

import org.json.JSONObject;

class QqLogInCallback extends ApiCallback {

    final MyLogInUi logInUi;

    QqLogInCallback(MyLogInUi ui, Context context, String tag) {
        super(context, tag);

        this.logInUi = ui;
    }

    @Override
    public void doComplete(JSONObject values) {
        LogUtils.d("MyLogInUi", "QQLogIn,doComplete,values = " + values);

        QQLoginManager.getInstance(logInUi.getContext()).saveLoginToken(values);
        QQLoginManager.getInstance(logInUi.getContext()).getUserInfo(logInUi.loginCallback);

        // Reuses the dialog opened by the QQ button, creating one only if none exists yet.
        if (null == logInUi.progressDialog) {
            logInUi.progressDialog = new ProgressDialog(logInUi.getContext());
        }
        logInUi.progressDialog.setMessage("同步用户信息");
        logInUi.progressDialog.show();
    }

    @Override
    public void doCancel() {
        LogUtils.d("MyLogInUi", "QQLogIn,doCancel");

        logInUi.showToast("登录取消");
    }

    @Override
    public void doError(com.tencent.tauth.UiError error) {
        LogUtils.d("MyLogInUi", "QQLogIn,doError");

        logInUi.showToast("登录拒绝");
    }
}
