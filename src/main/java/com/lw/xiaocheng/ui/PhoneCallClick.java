/*
 * Handles a tap on a phone entry's call button. It first logs the call on the server, then opens
 * the dialer with the button's number. The site id is Base64-encoded, then AES-encrypted and
 * hex-encoded, before it is sent.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;

class PhoneCallClick implements OnClickListener {
final PhoneListAdapter owner;
private final String phoneId;

PhoneCallClick(PhoneListAdapter context, String phoneId){
	owner=context;
	this.phoneId = phoneId;  
}

@Override
public void onClick(View v) {
	String infoId=phoneId;
	HashMap<String, String> paramsMap=new HashMap<String,String>();
	String serverURL=SearchPhoneListUi.currentCustomer.getSurl();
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

	// If encoding or encryption throws, the trace is printed and site_id is sent as null.
	paramsMap.put("site_id", ciphertextSite);
	paramsMap.put("customerid", SearchPhoneListUi.currentCustomer.getCid());
	paramsMap.put("phoneid", infoId);
	owner.owner.requestWithParams(2044,"/Phone/addPhoneCallRecode", serverURL , paramsMap);
	// 打电话操作
	ImageButton temDia=(ImageButton) v;
	// The number comes from the button's content description, which PhoneListAdapter sets to the
	// entry's linktel.
	String strNubmer = temDia.getContentDescription().toString();
	Intent intent = new Intent();  
    // ACTION_DIAL only fills in the dialer; the user still places the call.
    intent.setAction(Intent.ACTION_DIAL);  
    intent.setData(Uri.parse("tel:"+strNubmer));  
    owner.owner.startActivity(intent);  	
}

}
