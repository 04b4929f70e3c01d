/*
 * Handles the buttons of the sign-up dialog opened by ActionInfoClickListener: confirm checks the
 * form and calls applyAction on the shared ActionInfoUi, and cancel closes the dialog.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.util.LogUtils;
import com.lw.xiaocheng.util.StringUtils;
import com.lw.xiaocheng.view.ConfirmDialogCallback;
import com.lw.xiaocheng.view.UserInfoDialog;

class ActionInfoConfirmCallback implements ConfirmDialogCallback {
	private final UserInfoDialog dialog;
	final ActionInfoClickListener parent;
	ActionInfoConfirmCallback(ActionInfoClickListener Ui,UserInfoDialog dialog){
		this.parent=Ui;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		LogUtils.d("ActionInfoUi","ClickListener,doConfirm");
		// If applied is anything but 0, only a toast is shown, so a second sign-up is refused.
		if (parent.ui.applied == 0) {
			// Checks run in order: name, age, phone present, phone format. The first one that
			// fails shows its toast and leaves the dialog open.
			if (dialog.getName().length() <= 0) {
				parent.ui.showToast("\u8bf7\u8f93\u5165\u59d3\u540d");
			} else if (dialog.getAge().length() <= 0) {
				parent.ui.showToast("\u8bf7\u8f93\u5165\u5e74\u9f84");
			} else if (dialog.getPhone().length() <= 0) {
				parent.ui.showToast("\u8bf7\u8f93\u5165\u7535\u8bdd\u53f7\u7801");
			} else if (!StringUtils.isPhoneNumber(dialog.getPhone())) {
				parent.ui.showToast("\u8f93\u5165\u7684\u7535\u8bdd\u53f7\u7801\u4e0d\u6b63\u786e\uff01");
			} else {
				dialog.dismiss();
				parent.ui.applyAction(
						dialog.getName(), dialog.getGender(),
						dialog.getAge(), dialog.getPhone());
			}
		} else {
			parent.ui.showToast("\u6570\u636e\u5df2\u7ecf\u63d0\u4ea4");
		}

	}

	@Override
	public void onCancel() {
		LogUtils.d("ActionInfoUi","ClickListener,doCancel");
		dialog.cancel();
	}

}
