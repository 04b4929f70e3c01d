/*
 * Confirm-button handler for one row of the shake exchange list. It reads the code shown in its
 * row's holder and sends a confirmCode request with code 2034 through the list screen, together
 * with the encrypted site id and customer id. One instance is bound per inflated row, so after
 * recycling it sends the code of whatever entry the row now shows.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;
import com.lw.xiaocheng.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

class ShakeListConfirmClickListener implements View.OnClickListener {
	final MerMgrShakeListAdapter owner;
	private final ShakeListItemHolder holder;

	ShakeListConfirmClickListener(MerMgrShakeListAdapter merMgrShakeListUi,
			ShakeListItemHolder holder2) {
		this.owner = merMgrShakeListUi;
		this.holder = holder2;
	}

	@Override
	public void onClick(View v) {
		// The code is logged before sending, taken from the row's displayed text rather than from
		// the data list.
		LogUtils.d("MerMgrShakeListUi", "code = "
				+ holder.cardNumText.getText().toString());
		if (holder.cardNumText.getText().toString() != null) {
			String url = MerMgrShakeListUi.currentCustomer.getSurl();
			String methodName = "/Customerinfo/confirmCode";
			Map<String, String> params = new HashMap<String, String>();
			String siteId = MerMgrShakeListUi.currentCustomer.getSiteid();
			String siteId_enc = null;
			AesEncryptor aes = new AesEncryptor();
			try {
				// The site id is Base64-encoded, AES-encrypted and hex-encoded; on failure the
				// error is printed and site_id is sent as null.
				byte[] siteid_b = aes.encrypt(Base64Utils.encode(siteId));
				siteId_enc = AesEncryptor.bytesToHex(siteid_b);
			} catch (Exception e) {
				e.printStackTrace();
			}
			params.put("site_id", siteId_enc);
			params.put("customerid", MerMgrShakeListUi.currentCustomer.getCid());
			params.put("code", holder.cardNumText.getText().toString());
			// The request is sent by the adapter's owning screen, reached through owner.owner.
			owner.owner.requestWithParams(2034,
					methodName, url, params);
		} else {
			owner.owner.showToast("code 为null，请核对正确后再提交！");
		}
	}
}
