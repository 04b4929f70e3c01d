/*
 * Submit handler for the form. A user who is not logged in is sent to the login page; otherwise,
 * while sendStatus is 0, fields are checked in order and the first empty one shows a toast. On
 * success sendStatus becomes 1 before the request, so later taps only show 数据已经提交. The fields and
 * the encrypted site id then go to requestWithParams with code 2065.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class MagdebrugUiSubmitClickListener implements View.OnClickListener {
	final MagdebrugUi mainUi;
	
	MagdebrugUiSubmitClickListener(MagdebrugUi ui) {
		mainUi = ui;
	}
	@Override
	public void onClick(View v) {	
		if (!MagdebrugUi.currentCustomer.isLogin()) {
			mainUi.openPage(MyLogInUi.class);
		} else {
			//如果数据没有提交
			if (mainUi.sendStatus == 0) {
			 	//校验数据
				String title = mainUi.titleEdit.getText().toString();
		    	String htype = mainUi.htypeView.getText().toString();
		    	String harea = mainUi.hareaEdit.getText().toString();
		    	String tal = mainUi.talEdit.getText().toString();
		    	String des = mainUi.desEdit.getText().toString();
		    	String linkman = mainUi.linkmanEdit.getText().toString();
		    	String linktel = mainUi.linktelEdit.getText().toString();
		    	
		    	if (title.length() <= 0) {
		    		mainUi.showToast("请填写标题");
		    	} else if (!mainUi.rtname.equals("厂房仓库") && htype.length() <= 0) {
		    		mainUi.showToast("请选择期望户型");
		    	} else if (harea.length() <= 0) {
		    		mainUi.showToast("请填写面积");
		    	} else if (des.length() <= 0) {
		    		mainUi.showToast("请填写描述");
		    	} else if (linkman.length() <= 0) {
		    		mainUi.showToast("请填写联系人");
		    	} else if (linktel.length() <= 0) {
		    		mainUi.showToast("请填写电话");
		    	} else {
		    		//标记数据已提交
		    		mainUi.sendStatus = 1;
		    		
		    		//校验tal
		    		if (tal.length() <= 0) {
		    			// An empty rental is sent as "0", which MagdebrugAdapter shows as 面议.
		    			tal = "0";
		    		}
		    		
		    		//发起后台数据请求
		    		String url = MagdebrugUi.currentCustomer.getSurl();
		    		String siteid = MagdebrugUi.currentCustomer.getSiteid();
		    		AesEncryptor encryptor = new AesEncryptor();
		    		String encryptedSiteid = null;
		    		try {
		    			// The site id is Base64-encoded, encrypted by AesEncryptor, then turned to
		    			// hex; on an exception the stack trace is printed and site_id stays null
		    			// in the map.
		    			encryptedSiteid = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(siteid)));
		    		} catch (Exception e) {
		    			e.printStackTrace();
		    		}
		
		            Map<String, String> keyValues = new HashMap<String, String>();
		            keyValues.put("site_id", encryptedSiteid);
		            keyValues.put("customerid", MagdebrugUi.currentCustomer.getCid());
		            keyValues.put("magtitle", title);
		            keyValues.put("magtype", mainUi.rtname);
		            keyValues.put("htype", htype);
		            keyValues.put("harea", harea);
		            keyValues.put("magrental", tal);
		            keyValues.put("magdes", des);
		            keyValues.put("linkman", linkman);
		            keyValues.put("linktel", linktel);
		    		mainUi.requestWithParams(2065, "/Magdebrug/addMagdebrug", url, keyValues);		
		    	}
			} else {
				mainUi.showToast("数据已经提交");
			}
		}
	}
}
