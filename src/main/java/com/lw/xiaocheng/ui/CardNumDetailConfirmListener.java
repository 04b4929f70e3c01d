/*
 * Confirm button handler on the card number detail screen. When all five text fields are
 * non-empty, it builds a request with the encrypted site id, the customer id and the code. It
 * sends that request under request code 2034 to the customer's own server URL and then marks the
 * button as not activated. If any field is empty, it only shows a toast.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;

class CardNumDetailConfirmListener implements android.view.View.OnClickListener {
    public void onClick(View view)
    {
        // All five fields must hold at least one character; the card number alone is sent, and the
        // other four are only checked here.
        if(owner.cardNumView.getText().length() > 0 && owner.actionNameView.getText().length() > 0 && owner.actionContentView.getText().length() > 0 && owner.nickView.getText().length() > 0 && owner.customerIdView.getText().length() > 0)
        {
            String surl = MermgrCardNumExcDetailUi.currentCustomer.getSurl();
            AesEncryptor aesencryptor;
            String siteIdCipher;
            HashMap hashmap = new HashMap();
            String siteId = MermgrCardNumExcDetailUi.currentCustomer.getSiteid();
            aesencryptor = new AesEncryptor();
            siteIdCipher = null;
            String encrypted;
            try
            {
                // The site id is Base64-encoded, AES-encrypted and then hex-encoded. If any step
                // throws, the stack trace is printed and site_id is sent as null rather than the
                // click being aborted.
                encrypted = AesEncryptor.bytesToHex(aesencryptor.encrypt(Base64Utils.encode(siteId)));
                siteIdCipher = encrypted;
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            hashmap.put("site_id", siteIdCipher);
            hashmap.put("customerid", MermgrCardNumExcDetailUi.currentCustomer.getCid());
            hashmap.put("code", owner.cardNumView.getText().toString());
            owner.requestWithParams(2034, "/Customerinfo/confirmCode", surl, hashmap);
            owner.confirmButton.setActivated(false);
        } else
        {
            owner.showToast("\u5151\u6362\u4FE1\u606F\u4E0D\u5168\uFF0C\u8BF7\u6838\u5B9E\uFF01");
        }
    }

    final MermgrCardNumExcDetailUi owner;

    CardNumDetailConfirmListener(MermgrCardNumExcDetailUi owner)
    {
        super();
        this.owner = owner;
    }
}
