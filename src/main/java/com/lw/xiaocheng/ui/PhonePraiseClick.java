/*
 * Sends a praise for the phone entry whose id is stored in the tapped button's content
 * description, or opens the login page when the customer is not logged in.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;

class PhonePraiseClick implements OnClickListener {
final PhoneListAdapter owner;

PhonePraiseClick(PhoneListAdapter context){
	owner=context;
}

@Override
public void onClick(View v) {
	if(SearchPhoneListUi.currentCustomer.isLogin()==false){
		owner.owner.openPage(MyLogInUi.class);
	}else{
		ImageButton temImg=(ImageButton) v;
		// The id was stored here by PhoneListAdapter, so the button must come from that adapter's
		// rows.
		String infoId=temImg.getContentDescription().toString();
		String serverURL=SearchPhoneListUi.currentCustomer.getSurl();
		HashMap<String, String> paramsMap=new HashMap<String,String>();
		String siteidStr=SearchPhoneListUi.currentCustomer.getSiteid();
		AesEncryptor aesEncryptor = new AesEncryptor();
		String ciphertextSite = null;
		//加密操作
		try {
			String encodeText = Base64Utils.encode(siteidStr);
			ciphertextSite = AesEncryptor.bytesToHex(aesEncryptor.encrypt(encodeText));
		}catch (Exception exs){
			exs.printStackTrace();
		}

		// The site id goes out Base64-encoded, then AES-encrypted and hex-encoded; if that throws,
		// site_id is null.
		paramsMap.put("site_id", ciphertextSite);
		paramsMap.put("customerid", SearchPhoneListUi.currentCustomer.getCid());
		paramsMap.put("phoneid", infoId); 
		owner.owner.requestWithParams(2042,"/Phone/addPhonePraise", serverURL , paramsMap);		
	}		
}
}
