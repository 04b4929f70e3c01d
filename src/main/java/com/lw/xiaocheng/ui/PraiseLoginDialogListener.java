/*
 * Callback for the phone-binding dialog. Confirm dismisses the dialog and opens
 * `MyPhoneNumBindUi`; cancel only cancels the dialog.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.view.AlertDialogView;
import com.lw.xiaocheng.view.ConfirmDialogCallback;

class PraiseLoginDialogListener implements ConfirmDialogCallback{
	final PraiseInfoUi owner;
	private final AlertDialogView dialog;
	PraiseLoginDialogListener(PraiseInfoUi _ui,AlertDialogView dialog){
		owner=_ui;
		this.dialog=dialog;
	}
	@Override
	public void onConfirm() {
		// The dialog is dismissed before the page opens, so it isn't left on screen behind the new
		// page.
		dialog.dismiss();
		owner.openPage(MyPhoneNumBindUi.class);
	}

	@Override
	public void onCancel() {
		// `cancel` rather than `dismiss`, so any cancel listener on the dialog also runs.
		dialog.cancel();
	}
}
