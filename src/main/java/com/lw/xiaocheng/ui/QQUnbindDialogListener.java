/*
 * Handles a button in the QQ unbind dialog. When enabled is false, it unbinds QQ only if
 * hasAnyBinding returns true for account2; otherwise it shows a toast saying at least one account
 * must stay bound.
 */
package com.lw.xiaocheng.ui;

import android.content.DialogInterface;

class QQUnbindDialogListener implements DialogInterface.OnClickListener {
	
	final MyVendorBindUi ui;
	private final boolean enabled;
	
	QQUnbindDialogListener(MyVendorBindUi ui, boolean enabled) {
		this.ui = ui;
		this.enabled = enabled;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		if (!enabled) {
			// 选择解绑QQ账号，判断是否已经绑定其他账号，如果是，解绑QQ账号
			if (ui.hasAnyBinding(MyVendorBindUi.currentCustomer.getAccount2())) {
				ui.unbindQq();
			} else {
				ui.showToast("至少保留一个账号");
			}
		}
		// Reached in both branches and also when enabled is true, so the screen refreshes its
		// binding state after every click.
		ui.refreshBindState();
	}

}
