/*
 * Click handler that signs the current customer up as a player in a praise event. A customer who
 * isn't logged in is sent to `MyLogInUi`, and one with an empty `account1` is asked to bind a
 * phone. Otherwise the handler sends a request with code 2101 to "/Praise/addPlayer" at the
 * customer's `surl`. The request carries an encoded site id plus the praise id, customer id and
 * player number.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;

class PraiseSubmitClickListener implements OnClickListener{
	final PraiseInfoUi ui;
	PraiseSubmitClickListener(PraiseInfoUi _ui){ui=_ui;}
	@Override
	public void onClick(View arg0) {
		// Login is checked before the phone binding, so a logged-out user never sees the bind
		// dialog.
		if(!PraiseInfoUi.currentCustomer.isLogin()){
			ui.openPage(MyLogInUi.class);
		}else{
			if(PraiseInfoUi.currentCustomer.getAccount1().equals("")){
				ui.showBindPhoneDialog();
			}else{
				HashMap<String,String> myMap=new HashMap<String,String>();
				String surl=PraiseInfoUi.currentCustomer.getSurl();
				final String siteId = PraiseInfoUi.currentCustomer.getSiteid();
				AesEncryptor encryptor = new AesEncryptor();
				String encSiteId = null;
				try {
					// The site id is Base64-encoded, AES-encrypted and written as hex.
					encSiteId = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(siteId)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				myMap.put("site_id",encSiteId);
				myMap.put("praiseid",ui.praiseId);
				myMap.put("customerid",PraiseInfoUi.currentCustomer.getCid());
				myMap.put("playernum",ui.praiseInfo.getPlayernum());
				// Uses `requestWithParams` with the customer's own base URL rather than a fixed
				// host.
				ui.requestWithParams(2101, "/Praise/addPlayer", surl, myMap);
			}
		}
	}
}
