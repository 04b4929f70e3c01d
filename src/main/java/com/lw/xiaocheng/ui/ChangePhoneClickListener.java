/*
 * Dispatches clicks on the change-phone screen by view id. Back closes the screen. The code button
 * validates the new number, sends it to /SMS/getIdentifyCode and locks itself for 90 seconds. The
 * change button validates the number and the code, then submits both with the old number. Both
 * requests take the customer id from the static MyChangePhoneNumUi.currentCustomer, so that field
 * must be set before either button is used.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

class ChangePhoneClickListener implements View.OnClickListener {
	/*实例变量*/
	final MyChangePhoneNumUi ui;

	ChangePhoneClickListener(MyChangePhoneNumUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_back:
			ui.closeSelf();
			break;
		case R.id.btn_get_identitycode: // 发验证码
			String newPhone = ui.newPhoneEdit.getText().toString();
			// Emptiness is checked before format, so each case gets its own toast.
			if (newPhone.isEmpty()) {
				ui.showToast("请输入手机号码");
				return;
			}
			if (!StringUtils.isPhoneNumber(newPhone)) {
				ui.showToast("手机号输入不正确");
				return;
			}

			Map<String, String> params = new HashMap<String, String>();
			params.put("customer_id", MyChangePhoneNumUi.currentCustomer.getCid());
			params.put("phonenum", newPhone);
			ui.requestWithMap(1009, "/SMS/getIdentifyCode", params);

			// The button is disabled right after the request is sent, not on a reply, and only the
			// timer's onFinish makes it clickable again after 90000 ms.
			ui.getCodeButton.setClickable(false);
			ui.bindHelper = new IdentifyCodeCountDownTimer(ui, 90000, 1000);
			ui.bindHelper.start();

			break;
		case R.id.btn_change_phoneNum: // 绑定/换绑手机
			String phoneNum = ui.newPhoneEdit.getText().toString();
			String code = ui.identityCodeEdit.getText().toString();

			if (phoneNum != null && phoneNum.length() > 0) {
				if (!StringUtils.isPhoneNumber(phoneNum)) {
					ui.showToast("新手机号输入不正确");
					return;
				}
			} else {
				ui.showToast("请输入新手机号");
				return;
			}
			if (code == null || code.length() <= 0) {
				ui.showToast("请输入验证码");
				return;
			}

			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put("customer_id", MyChangePhoneNumUi.currentCustomer.getCid());
			parameters.put("oldphonenum", ui.oldPhone);
			parameters.put("newphonenum", phoneNum);
			parameters.put("code", code);

			ui.requestWithMap(1024, "/Customer/changePhoneNum", parameters);
			break;

		}
	}
}
