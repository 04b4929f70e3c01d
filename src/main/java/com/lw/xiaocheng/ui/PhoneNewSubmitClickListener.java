/*
 * Validates and submits the new phone entry form on PhoneNewUi. The four fields are checked in the
 * order title, content, telephone, address, and only the first empty one is reported in a toast.
 * When all four are filled, request 2043 to /Phone/addPhone is sent with the encrypted site id and
 * the customer id. The owner's submitting flag then becomes 1 and a loading indicator is shown.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class PhoneNewSubmitClickListener implements View.OnClickListener {
    final PhoneNewUi owner;

    PhoneNewSubmitClickListener(PhoneNewUi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // While submitting is not 0, every tap only shows the already-submitted toast; nothing in
        // this listener sets the flag back to 0.
        if (owner.submitting == 0) {
            String title = owner.titleEdit.getText().toString();
            String content = owner.contentEdit.getText().toString();
            String linktel = owner.linktelEdit.getText().toString();
            String address = owner.addressEdit.getText().toString();

            // Only the length is checked, so a title of one space counts as filled.
            if (title.length() <= 0) {
                owner.showToast("请填写单位名称");
            } else if (content.length() <= 0) {
                owner.showToast("请填写单位和产品介绍");
            } else if (linktel.length() <= 0) {
                owner.showToast("请填写电话");
            } else if (address.length() <= 0) {
                owner.showToast("请填写地址");
            } else {
                Map<String, String> params = new HashMap<String, String>();
                String surl = PhoneNewUi.currentCustomer.getSurl();
                String siteId = PhoneNewUi.currentCustomer.getSiteid();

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
                params.put("customerid", PhoneNewUi.currentCustomer.getCid());
                params.put("title", title);
                params.put("content", content);
                params.put("linktel", linktel);
                params.put("address", address);
                owner.requestWithParams(2043, "/Phone/addPhone", surl, params);
                owner.submitting = 1;
                owner.showLoading();
            }
        } else {
            owner.showToast("数据已经提交");
        }
    }
}
