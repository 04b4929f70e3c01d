/*
 * Records a call on the server and opens the dialer from the PhoneInfoUi detail page. The entry id
 * comes from the owner's infoId and the number from its linktelView text, so both must be set
 * before a click. The request is code 2044 to /Phone/addPhoneCallRecode with the encrypted site id
 * and the customer id.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class PhoneInfoCallClickListener implements View.OnClickListener {
    final PhoneInfoUi owner;

    PhoneInfoCallClickListener(PhoneInfoUi owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        final String infoId = owner.infoId;
        Map<String, String> params = new HashMap<String, String>();
        String surl = PhoneInfoUi.currentCustomer.getSurl();
        String siteId = PhoneInfoUi.currentCustomer.getSiteid();

        byte[] encryptedId = null;
        String enId = null;
        AesEncryptor encryptor = new AesEncryptor();
        // An encryption failure only prints the trace, and site_id stays null.
        try {
            encryptedId = encryptor.encrypt(Base64Utils.encode(siteId));
            enId = AesEncryptor.bytesToHex(encryptedId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("site_id", enId);
        params.put("customerid", PhoneInfoUi.currentCustomer.getCid());
        params.put("phoneid", infoId);
        owner.requestWithParams(2044, "/Phone/addPhoneCallRecode", surl, params);

        String linktel = owner.linktelView.getText().toString();
        Intent dialIntent = new Intent();
        dialIntent.setAction(android.content.Intent.ACTION_DIAL);
        Uri uri = Uri.parse("tel:" + linktel);
        dialIntent.setData(uri);
        owner.startActivity(dialIntent);
    }
}
