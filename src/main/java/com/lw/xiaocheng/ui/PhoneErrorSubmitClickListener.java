/*
 * Sends a phone error report to /Phone/addPhoneError once per screen. selectedType 0 means no
 * report has been sent yet; it becomes 1 once the request goes out, and after that a click only
 * shows the toast. A valid description is 1 to 60 characters long, so 60 passes and 61 is refused.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.util.AesEncryptor;
import com.lw.xiaocheng.util.Base64Utils;

import java.util.HashMap;
import java.util.Map;

class PhoneErrorSubmitClickListener implements OnClickListener {

	final PhoneErrorUi ui;

	PhoneErrorSubmitClickListener(PhoneErrorUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		if (ui.selectedType == 0) {
			String description = ui.errorEdit.getText().toString();

			if (description.length() <= 0) {
				ui.showToast("请选择你要描述的问题");
			} else if (description.length() > 60) {
				ui.showToast("描述不得超过60个字");
			} else {
				Map<String, String> params = new HashMap<String, String>();
				String surl = PhoneErrorUi.currentCustomer.getSurl();
				String temp = PhoneErrorUi.currentCustomer.getSiteid();
				AesEncryptor ea = new AesEncryptor();
				String token = null;
				try {
					token = AesEncryptor.bytesToHex(ea.encrypt(Base64Utils.encode(temp)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				params.put("site_id", token);
				params.put("customerid", PhoneErrorUi.currentCustomer.getCid());
				params.put("phoneid", ui.infoId);
				params.put("msg", description);
				ui.requestWithParams(2005, "/Phone/addPhoneError", surl, params);
				// The success toast and the closing of the screen follow right after sending,
				// before any reply arrives.
				ui.selectedType = 1;
				ui.showToast("提交成功");
				ui.closeSelf();
			}
		} else {
			ui.showToast("提交成功");
		}
	}
}
