/*
 * Handles the vendor-binding screen's buttons. Back closes the screen, and each of the QQ and
 * WeChat toggles either asks for unbind confirmation or starts that vendor's login. Both toggles
 * follow the same pattern, using type 0 for QQ and 1 for WeChat, and each writes the shared
 * isBinding flag that the confirm listeners read later.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.QQLoginManager;
import com.lw.xiaocheng.util.WXInfoManager;

// 绑定事件
class VendorBindClickListener implements View.OnClickListener {
	
	final MyVendorBindUi ui;
	
	VendorBindClickListener(MyVendorBindUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_top2_back:
				ui.closeSelf();
				break;
			case R.id.tb_qqbind:
				// isBinding is the inverse of the toggle's state. An unchecked toggle (t false)
				// sets isBinding to true and opens the confirmation; a checked one starts QQ login
				// only when account2 is empty, and otherwise does nothing.
				boolean t = ui.qqToggle.isChecked();
				ui.isBinding = !t;
				if (ui.isBinding) {// 解绑
					ui.showConfirmDialog((byte) 0, t);
				} else {
					if (MyVendorBindUi.currentCustomer.getAccount2().equals("")) {
						QQLoginManager.getInstance(ui.getContext()).login(ui.qqListener);
						// progressDialog must already exist here, because it is used without a
						// null check.
						ui.progressDialog.setMessage("绑定中");
						ui.progressDialog.show();
					}
				} 
				break;
			case R.id.tb_wxbind:
				t = ui.wxToggle.isChecked();
				ui.isBinding = !t;
				if (ui.isBinding) {// 解绑
					ui.showConfirmDialog((byte) 1, t);
				} else {// 绑定
					if (MyVendorBindUi.currentCustomer.getAccount3().equals("")) {
						// Login is attempted only when WeChat is installed and supports the API;
						// each failed check shows its own toast and no progress dialog.
						if (!WXInfoManager.getInstance(ui.getContext()).getApi().isWXAppInstalled()) {
							ui.showToast("抱歉，您尚未安装微信。");
						} else if (!WXInfoManager.getInstance(ui.getContext()).getApi().isWXAppSupportAPI()) {
							ui.showToast("抱歉，您当前的微信版本不支持此功能。");
						} else {
							WXInfoManager.getInstance(ui.getContext()).loginWithWX(ui.uiHelper);
							ui.progressDialog.setMessage("绑定中");
							ui.progressDialog.show();
						}
					}
				}
				break;
		}
	}

}
