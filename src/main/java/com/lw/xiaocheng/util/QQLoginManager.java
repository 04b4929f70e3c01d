package com.lw.xiaocheng.util;

import android.app.Activity;
import android.content.Context;

import com.lw.xiaocheng.ui.SelectionCallback;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ login over the SDK's Tencent object. One instance; getInstance keeps the newest context,
 * since login needs the calling activity.
 */
public class QQLoginManager {
    private static QQLoginManager instance = null;
    private final Tencent tencent;
    private Context context;
    private String openId;

    private QQLoginManager(Context context) {
        // Built once from the application context, so the SDK object does not hold any one
        // activity.
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
    }

    public static QQLoginManager getInstance(Context context) {
        if (instance == null)
            instance = new QQLoginManager(context);
        // Every call replaces the stored context, and login, getUserInfo and logout then use that
        // latest caller.
        instance.context = context;
        return instance;
    }

    public Tencent getTencent() {
        return this.tencent;
    }

    public void login(IUiListener listener) {
        // The stored context must be an Activity, or this cast throws ClassCastException.
        this.tencent.login((Activity) this.context, "all", listener);
    }

    /** Keeps the token and open id from the login reply. */
    public void saveLoginToken(JSONObject values) {
        this.openId = values.optString("openid");
        // Missing keys become empty strings through optString; expires_in is passed on as
        // received.
        this.tencent.setAccessToken(values.optString("access_token"), values.optString("expires_in"));
        this.tencent.setOpenId(this.openId);
    }

    /** Fetches the QQ profile and hands the open id and nickname to callback.onPick. */
    public void getUserInfo(final SelectionCallback callback) {
        new UserInfo(this.context, this.tencent.getQQToken()).getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // openId is the one saved by saveLoginToken, and it is null if that was never
                // called.
                callback.onPick(openId, ((JSONObject) response).optString("nickname"));
            }

            @Override
            public void onError(UiError error) {
                // On error or cancel the callback is never called, so the caller gets no answer.
                LogUtils.d("QQLoginManager", "getUserInfo, onError");
            }

            @Override
            public void onCancel() {
                LogUtils.d("QQLoginManager", "getUserInfo, onCancel");
            }
        });
    }

    public void logout() {
        this.tencent.logout(this.context);
    }
}
