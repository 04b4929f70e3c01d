/*
 * Handles the clear-cache confirmation dialog. Confirming dismisses the dialog and sends message 0
 * to the screen's handler7, the code CacheClearHandler treats as "start clearing"; cancelling only
 * cancels the dialog.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.view.AlertDialogView;
import com.lw.xiaocheng.view.ConfirmDialogCallback;

// 清除缓存对话框之确定按钮点击事件
class ClearCacheDialogCallback implements ConfirmDialogCallback {
	
	final MySettingUi ui;
	private final AlertDialogView dialog;
	
	ClearCacheDialogCallback(MySettingUi ui, AlertDialogView dialog) {
		this.ui = ui;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		dialog.dismiss();
		ui.handler7.sendEmptyMessage(0);
	}

	@Override
	public void onCancel() {
		dialog.cancel();	
	}
	
}
