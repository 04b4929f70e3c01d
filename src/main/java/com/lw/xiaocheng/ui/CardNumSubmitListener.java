/*
 * Submit handler on the card number screen. A code of exactly 10 characters is copied into the
 * owner's cardNumText, then sent with the encrypted site id and the customer id to the customer's
 * server under request code 2033. Any other length shows a toast instead.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;

class CardNumSubmitListener implements android.view.View.OnClickListener {
    public void onClick(View view)
    {
        // Only the length is checked: 9 or 11 characters are rejected, while any 10 characters,
        // letters or spaces included, pass.
        if(10 == owner.cardNumInput.getText().toString().length())
        {
            owner.cardNumText = owner.cardNumInput.getText().toString();
            String surl = MermgrCardNumExcUi.currentCustomer.getSurl();
            HashMap hashmap;
            String siteId;
            String siteIdCipher;
            hashmap = new HashMap();
            siteId = MermgrCardNumExcUi.currentCustomer.getSiteid();
            AesEncryptor aesencryptor = new AesEncryptor();
            siteIdCipher = null;
            String encrypted;
            try
            {
                // This uses the same Base64, AES and hex chain as the detail confirm step. On
                // failure the stack trace is printed and site_id goes out as null.
                encrypted = AesEncryptor.bytesToHex(aesencryptor.encrypt(Base64Utils.encode(siteId)));
                siteIdCipher = encrypted;
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            hashmap.put("site_id", siteIdCipher);
            hashmap.put("customerid", MermgrCardNumExcUi.currentCustomer.getCid());
            hashmap.put("code", owner.cardNumText);
            owner.requestWithParams(2033, "/Customerinfo/submitCode", surl, hashmap);
            owner.confirmButton.setActivated(false);
        } else
        {
            owner.showToast("\u5151\u6362\u7801\u8F93\u5165\u9519\u8BEF\uFF0C\u8BF7\u91CD\u65B0\u8F93\u5165\uFF01");
        }
    }

    final MermgrCardNumExcUi owner;

    CardNumSubmitListener(MermgrCardNumExcUi owner)
    {
        super();
        this.owner = owner;
    }
}
