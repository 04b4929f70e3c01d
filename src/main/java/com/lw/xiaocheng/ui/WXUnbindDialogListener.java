/*
 * Handles a button in the WeChat unbind dialog. When enabled is false, it unbinds WeChat only if
 * hasAnyBinding returns true for account3; otherwise it shows a toast saying at least one account
 * must stay bound. The binding state is refreshed after every click.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

class WXUnbindDialogListener implements DialogInterface.OnClickListener {
	
	final MyVendorBindUi ui;
	private final boolean enabled;
	
	WXUnbindDialogListener(MyVendorBindUi ui, boolean enabled) {
		this.ui = ui;
		this.enabled = enabled;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		if (!enabled) {
			// 选择解绑微信账号，判断是否已经绑定其他账号，如果是，解绑微信账号
			if (ui.hasAnyBinding(MyVendorBindUi.currentCustomer.getAccount3())) {
				ui.unbindWx();
			} else {
				ui.showToast("至少保留一个账号");
			}
		}
		ui.refreshBindState();	
	}

}
