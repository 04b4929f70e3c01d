/*
 * Submit handler for the merchant form. It hides the keyboard and sends users who are not logged
 * in to the login screen. Otherwise it checks six fields in order and sends an addMerchant request
 * with code 2013 through the owner. The first empty field stops the submission with its own toast,
 * so only one problem is reported per click. The request carries the encrypted site id, the
 * customer id and the six field values.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class MerchantSubmitClickListener implements View.OnClickListener {
	final MerchantUi owner;

	MerchantSubmitClickListener(MerchantUi merchantUi) {
		this.owner = merchantUi;
	}
	
	@Override
	public void onClick(View v) {
	    
		InputMethodManager imm = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
		//隐藏软键盘
		if (imm.isActive() && owner.getCurrentFocus() != null) {
		    imm.hideSoftInputFromWindow(owner.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		
		if(!MerchantUi.currentCustomer.isLogin()) {   // 判断用户是否已经登录
    		// Login opens without submitting, so the form keeps its contents and must be submitted
    		// again after logging in.
    		owner.openPage(MyLogInUi.class);
		} else {
            // Submission runs only while cnum is 0; any other value shows that data was
            // already submitted.
            if (owner.cnum == 0) {
        		String merchantName = owner.merchantNameInput.getText().toString();//商家名称
        		String merchantDes = owner.merchantDesInput.getText().toString(); //商家简介
        		String hangye = owner.hangyeView.getText().toString(); //行业
        		String linkman = owner.linkmanInput.getText().toString(); //联系人
        		String linktel = owner.linktelInput.getText().toString(); //电话
        		String address = owner.addressInput.getText().toString(); //地址
        		// Checks run in form order. For example, with the name filled in and the
        		// description empty, only the description toast appears and nothing later is
        		// checked.
        		if (merchantName.length() <= 0) {
        			owner.showToast("请填写商家名称");
        			return;
        		} else if (merchantDes.length() <= 0) {
        			owner.showToast("请填写商家和产品服务简介");
        			return;
        		} else if (hangye.length() <= 0) {
        			owner.showToast("请选择所在行业");
        			return;
        		} else if (linkman.length() <= 0) {
        			owner.showToast("请填写联系人");
        			return;
        		} else if (linktel.length() <= 0) {
        			owner.showToast("请填写电话");
        			return;
        		}else if (address.length() <= 0) {
        			owner.showToast("请填写地址");
        			return;
        		}
                    
                String methodName = "/Merchant/addMerchant";
                String url = MerchantUi.currentCustomer.getSurl();
                Map<String, String> params = new HashMap<String, String>();
                String siteId = MerchantUi.currentCustomer.getSiteid();
                String siteId_enc = null;
                AesEncryptor aes = new AesEncryptor();
                try {
                    // The site id is Base64-encoded, AES-encrypted and hex-encoded; if that
                    // throws, the error is printed and site_id is sent as null.
                    byte[] action_b = aes.encrypt(Base64Utils.encode(siteId));
                    siteId_enc = AesEncryptor.bytesToHex(action_b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("site_id", siteId_enc);
                params.put("customerid", MerchantUi.currentCustomer.getCid());
                params.put("name", merchantName);  //商家名称
                params.put("des", merchantDes);  //简介
                params.put("hangye", hangye);  //行业
                params.put("linkman", linkman);  //联系人
                params.put("linktel", linktel);  //联系电话
                params.put("address", address);  //地址
                // This method does not change cnum, so clicks made before cnum changes send the
                // request again.
                owner.requestWithParams(2013, methodName, url, params);
            } else {
                owner.showToast("数据已经提交");
            }
		}
	}
}
