/*
 * Positive button of the logout dialog: builds the logout parameters from the current customer and
 * the stored push client id, then sends them to "/Customer/logout" through the setting screen with
 * request code 1012. The site id is Base64-encoded, AES-encrypted and hex-encoded before it is
 * sent.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;

class MyInfoLogoutConfirmListener implements DialogInterface.OnClickListener {

    final MyInfoSettingClickListener clickListener;

    MyInfoLogoutConfirmListener(MyInfoSettingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String rawSiteId = MyInfoSettingUi.currentCustomer.getSiteid();
        AesEncryptor encryptor = new AesEncryptor();
        String encrySiteId = null;
        try {
            // The order is encode, then encrypt, then bytesToHex; if any step throws, the stack
            // trace is printed and site_id is sent as null.
            encrySiteId = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(rawSiteId)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<>();
        // SharedPreferences中存储的clientid从SharedPreference中获取
        SharedPreferences getuicidPreferences = clickListener.settingUi.getApplicationContext()
                .getSharedPreferences("getuicid", Context.MODE_PRIVATE);
        String cid = getuicidPreferences.getString("cid", null);
        // A missing stored id becomes an empty string, so clientid is always present in the map.
        if (cid == null) {
            cid = "";
        }
        params.put("clientid", cid);
        params.put("customer_id", MyInfoSettingUi.currentCustomer.getCid());
        params.put("deviceid", MyInfoSettingUi.currentCustomer.getDeviceid());
        params.put("area_id", MyInfoSettingUi.currentCustomer.getAreaid());
        params.put("site_id", encrySiteId);
        params.put("cstatus", MyInfoSettingUi.currentCustomer.getStatus());
        clickListener.settingUi.requestWithMap(1012, "/Customer/logout", params);
    }
}
