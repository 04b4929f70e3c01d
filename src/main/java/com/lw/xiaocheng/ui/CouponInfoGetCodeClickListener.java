/*
 * Handles the get-code button on the coupon detail: guests go to login, and a request is sent only
 * when receiveStatus and requestingFlag are both 0. After the call, requestingFlag becomes 1 and
 * the button unclickable, blocking repeat requests until other code clears them. receiveStatus 1
 * relabels the button as target followed by 已领取 and toasts renciLabel; any other state only toasts
 * renciLabel.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class CouponInfoGetCodeClickListener implements OnClickListener {
	final CouponInfoUi ui;

	CouponInfoGetCodeClickListener(CouponInfoUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {

		if (!CouponInfoUi.currentCustomer.isLogin()) {
			this.ui.openPage(MyLogInUi.class);
		} else if ((this.ui.receiveStatus == 0)
				&& (this.ui.requestingFlag == 0)) {

			Map<String, String> params = new HashMap<String, String>();
			String surl = CouponInfoUi.currentCustomer.getSurl();
			String site_id = CouponInfoUi.currentCustomer.getSiteid();

			String key = null;
			AesEncryptor aesEncryptor = new AesEncryptor();
			// If encryption throws, the trace is printed and site_id is put in as null.
			try {
				key = AesEncryptor.bytesToHex(aesEncryptor
						.encrypt(Base64Utils.encode(site_id)));
			} catch (Exception e) {
				e.printStackTrace();
			}

			params.put("site_id", key);
			params.put("customerid", CouponInfoUi.currentCustomer.getCid());
			params.put("id", this.ui.infoId);
			params.put("renci", Integer.toString(this.ui.renci.intValue()));

			this.ui.requestWithParams(2024,
					"/Coupon/getCode", surl, params);

			this.ui.requestingFlag = 1;
			this.ui.couponButton.setClickable(false);
		} else if (this.ui.receiveStatus == 1) {
			this.ui.buttonText = String.valueOf(this.ui.target);
			this.ui.buttonText += "  " + "已领取";
			this.ui.couponButton.setText(this.ui.buttonText);
			this.ui.showToast(this.ui.renciLabel);
		} else {
			this.ui.showToast(this.ui.renciLabel);
		}

	}

}
