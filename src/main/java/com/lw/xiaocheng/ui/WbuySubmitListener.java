/*
 * Submit handler for the Wbuy form. It hides the keyboard and sends logged-out users to MyLogInUi.
 * Otherwise it validates the fields, posts them once to /Wbuy/addWbuy and then shows the loading
 * indicator, using WbuyUi.sendStatus to block repeat posts.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

class WbuySubmitListener implements View.OnClickListener{
    final WbuyUi ui;

    WbuySubmitListener(WbuyUi ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) ui.getSystemService(Context.INPUT_METHOD_SERVICE);  
        View focus = ui.getCurrentFocus();
        // The keyboard is hidden only when an input method is active and some view has focus,
        // since the window token comes from that view.
        if (imm.isActive() && focus != null) {
            imm.hideSoftInputFromWindow(
                    focus
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        
        if (!WbuyUi.currentCustomer.isLogin()) {
            ui.openPage(MyLogInUi.class);
        } else {
            
            // sendStatus is the sent flag: it is set to 1 after a request is sent, so
            // later taps only show "数据已经提交" rather than posting again.
            if (ui.sendStatus == 0) {
                
                String desc = ui.contentEdit.getText().toString();
                String title = ui.titleEdit.getText().toString();
                String linkman = ui.linkmanEdit.getText().toString();
                String linktel = ui.linktelEdit.getText().toString();
                
                
                // Checks run in order and only the first failure is toasted. Title must be 1 to 14
                // characters (15 is rejected). The description must be non-empty and its length as
                // computed by StringUtils.subtractEmoticonWidth must stay below 200 (199 passes,
                // 200 fails). Contact name and phone must then be non-empty.
                if (title.length() <= 0) {
                    ui.showToast("请填写标题");
                    
                } else if (title.length() > 14) {
                    ui.showToast("标题不得超过14个字");
                    
                } else if (desc.length()<= 0) {
                    ui.showToast("请填写描述");
                    
                } else if (StringUtils.subtractEmoticonWidth(ui.contentEdit.length(), desc) >= 200) {
                    ui.showToast("描述不得超过200个字");
                    
                } else if (linkman.length() <= 0) {
                    ui.showToast("请填写联系人");
                } else if (linktel.length() <= 0) {
                    ui.showToast("请填写电话");
                    
                } else {
                
                Map<String, String> params = new HashMap<String, String>();
                String imgpre = WbuyUi.currentCustomer.getSurl();
                String wxsid = WbuyUi.currentCustomer.getSiteid();
                
                String codesid = null;
                
                // The site id is Base64-encoded, AES-encrypted and written as hex before being
                // sent as site_id; the customer id goes in plain.
                AesEncryptor encodeSid = new AesEncryptor();
                try {
                    
                    codesid = AesEncryptor.bytesToHex(encodeSid.encrypt(
                            Base64Utils.encode(wxsid)));
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                
                
                params.put("site_id", codesid);
                params.put("customer_id", WbuyUi.currentCustomer.getCid());
                params.put("title", title);
                params.put("content", desc);
                params.put("linkman", linkman);
                params.put("linktel", linktel);
                
                ui.requestWithParams(2053, "/Wbuy/addWbuy", imgpre, params);
                // sendStatus is set right after the request call and only on this valid path, so a
                // form that fails validation can be corrected and submitted again.
                ui.sendStatus = 1;
                ui.showLoading();
                }
            } else {
                ui.showToast("数据已经提交");
            }
        }
    }
}
