/*
 * Records a call for one phone entry on the server, then opens the dialer with that entry's
 * number. The adapter supplies the owning PhoneListUi, which sends request 2044 to
 * /Phone/addPhoneCallRecode with the encrypted site id, the customer id and the entry id. The
 * number is read from the clicked button's content description, which PhoneListAdapter2 sets to
 * the entry's telephone.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class PhoneCallClickListener implements View.OnClickListener {
    final PhoneListAdapter2 adapter;
    private final String phoneId;

    PhoneCallClickListener(PhoneListAdapter2 adapter, String phoneId) {
        this.adapter = adapter;
        this.phoneId = phoneId;
    }

    @Override
    public void onClick(View v) {
        String phoneId = this.phoneId;
        Map<String, String> params = new HashMap<String, String>();
        String surl = PhoneListUi.currentCustomer.getSurl();
        String siteId = PhoneListUi.currentCustomer.getSiteid();

        byte[] encryptedId = null;
        String enId = null;
        AesEncryptor encryptor = new AesEncryptor();
        // If encryption throws, only the trace is printed; site_id stays null and the dial still
        // goes ahead.
        try {
            encryptedId = encryptor.encrypt(Base64Utils.encode(siteId));
            enId = AesEncryptor.bytesToHex(encryptedId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("site_id", enId);
        params.put("customerid", PhoneListUi.currentCustomer.getCid());
        params.put("phoneid", phoneId);
        adapter.ui.requestWithParams(2044, "/Phone/addPhoneCallRecode", surl, params);

        ImageButton button = (ImageButton) v;
        String linktel = button.getContentDescription().toString();
        Intent dialIntent = new Intent();
        // ACTION_DIAL only fills in the dialer; the user still confirms the call, so no call
        // permission is needed.
        dialIntent.setAction(android.content.Intent.ACTION_DIAL);
        Uri uri = Uri.parse("tel:" + linktel);
        dialIntent.setData(uri);
        adapter.ui.startActivity(dialIntent);
    }
}
