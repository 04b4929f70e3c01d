/*
 * Holds one lazily created IWXAPI registered with the app ID and relays login: loginWithWX stores
 * the callback and sends an auth request, and uploadWXInfo later hands the open ID and token to
 * that stored callback. uploadWXInfo only reaches a callback set by an earlier loginWithWX on the
 * same instance.
 */
package com.lw.xiaocheng.util;

import android.content.Context;
import android.util.Log;

import com.lw.xiaocheng.ui.SelectionCallback;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXInfoManager {
    private static WXInfoManager instance = null;
    private IWXAPI api = null;
    private SelectionCallback loginListener = null;

    private WXInfoManager(Context context) {
        initWXApi(context);
    }

    /**
     * Only the first call's context is used; contexts passed later are ignored.
     */
    public static WXInfoManager getInstance(Context context) {
        if(instance==null)
            instance = new WXInfoManager(context);
        return instance;
    }

    /**
     * 将应用的APPID注册到微信
     */
    private void initWXApi(Context context) {
        // The guard makes a repeat call keep the existing API.
        if(this.api==null) {
            this.api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            this.api.registerApp("YOUR_WX_APP_ID");
        }
    }

    public IWXAPI getApi() {
        return this.api;
    }

    /**
     * 微信登录
     * @param loginListener  回调
     */
    public void loginWithWX(SelectionCallback loginListener) {
        // The callback is stored even when api is null, so a later uploadWXInfo can still reach
        // it.
        this.loginListener = loginListener;
        if (this.api != null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            this.api.sendReq(req);
        } else {
            LogUtils.d("WXInfoManager","LoginWithWX,wxApi is null !");
        }
    }

    /**
     * 将微信用户信息交给登录回调
     */
    public void uploadWXInfo(String openID,String token) {
        try {
            if (this.loginListener != null) {
                // Exceptions thrown by the callback are printed and not passed on.
                this.loginListener.onClear(openID, token);
            } else {
                Log.e("WXInfoManager", "upLoadWXInfoToServer, mLoginInterface is null !");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
