/*
 * Sends a like for one phone entry, or opens the login page when the customer is not logged in.
 * The entry id is read from the clicked button's content description, which PhoneListAdapter2 sets
 * for each row. It goes as request 2042 to /Phone/addPhonePraise with the encrypted site id and
 * the customer id.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.widget.ImageButton;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class PhonePraiseClickListener implements View.OnClickListener {
    final PhoneListAdapter2 owner;

    PhonePraiseClickListener(PhoneListAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!PhoneListUi.currentCustomer.isLogin()) {
            owner.ui.openPage(MyLogInUi.class);
        } else {
            ImageButton button = (ImageButton) v;
            String infoId = button.getContentDescription().toString();
            String surl = PhoneListUi.currentCustomer.getSurl();
            Map<String, String> params = new HashMap<String, String>();
            String siteId = PhoneListUi.currentCustomer.getSiteid();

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
            params.put("customerid", PhoneListUi.currentCustomer.getCid());
            params.put("phoneid", infoId);
            owner.ui.requestWithParams(2042, "/Phone/addPhonePraise", surl, params);
        }
    }
}
