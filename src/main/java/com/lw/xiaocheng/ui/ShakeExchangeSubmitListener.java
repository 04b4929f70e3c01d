/*
 * Submits a card code for a coupon. After checking that ui.cardCode and ui.couponId are both set,
 * it sends them with the encoded site id and the customer id as request 2039 to
 * /Coupon/userSubmitCode on the customer's server. It then marks both buttons inactive.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class ShakeExchangeSubmitListener implements View.OnClickListener {
	
	final ShakeExchangeUi ui;
	
	ShakeExchangeSubmitListener(ShakeExchangeUi ui) {
		
		this.ui = ui;
	}

	@Override
	public void onClick(View view) {
		
		if (ui.cardCode == null) {
			
			ui.showToast("传入的卡号信息错误!");
			return;
		}
		
		if (ui.couponId == null) {
		
			ui.showToast("传入的活动信息错误!");
			return;
		}
		
		final String surl = ShakeExchangeUi.currentCustomer.getSurl();
		
		Map<String, String> params = new HashMap<String, String>();
		
		String siteid = ShakeExchangeUi.currentCustomer.getSiteid();
		AesEncryptor encryptor = new AesEncryptor();
		
		String siteid2 = null;
		try {
			// Uses the same Base64, encrypt and hex chain as SellhouseSubmitListener. On any
			// exception, site_id is sent as null.
			siteid2 = AesEncryptor.bytesToHex(encryptor.encrypt(Base64Utils.encode(siteid)));
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		params.put("site_id", siteid2);
		params.put("customerid", ShakeExchangeUi.currentCustomer.getCid());
		params.put("code", ui.cardCode);
		params.put("couponid", ui.couponId);
		
		ui.requestWithParams(2039,
				"/Coupon/userSubmitCode", surl, params);
			
		// Both buttons change state right after the request is queued, without waiting for its
		// result.
		ui.confirmButton.setActivated(false);
		ui.cancelButton.setActivated(false);
	}
}
