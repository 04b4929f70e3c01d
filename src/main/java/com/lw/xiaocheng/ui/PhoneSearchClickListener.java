/*
 * Runs a keyword search from the PhoneUi search box. The text is stored in the owner's searchText
 * before it is checked, so an empty entry also overwrites the stored value; empty text then only
 * shows a toast. Otherwise the keyboard is hidden if it is open, and request 2031 to
 * /Phone/getListByKey is sent with the encrypted site id, the keyword and a fixed count of 10.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class PhoneSearchClickListener implements View.OnClickListener {
    final PhoneUi owner;

    PhoneSearchClickListener(PhoneUi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.searchText = owner.searchInput.getText().toString();
        if (owner.searchText.length() > 0) {
            InputMethodManager imm = (InputMethodManager) owner.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null, so the window token is read only when some view
            // holds focus.
            if (imm.isActive() && owner.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(owner.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            String surl = PhoneUi.currentCustomer.getSurl();
            Map<String, String> params = new HashMap<String, String>();
            String siteId = PhoneUi.currentCustomer.getSiteid();

            byte[] encryptedId = null;
            String enId = null;
            AesEncryptor encryptor = new AesEncryptor();
            try {
                encryptedId = encryptor.encrypt(Base64Utils.encode(siteId));
                enId = AesEncryptor.bytesToHex(encryptedId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("site_id", enId);
            params.put("searchcon", owner.searchText);
            params.put("loadDataNum", "10");
            owner.requestWithParams(2031, "/Phone/getListByKey", surl, params);
        } else {
            owner.showToast("请输入查询关键字");
        }
    }
}
