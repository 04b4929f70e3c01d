/*
 * Receives which dialog button was tapped, confirm or cancel.
 */
package com.lw.xiaocheng.view;

/**
 * 确认对话框的按钮回调
 */
public interface ConfirmDialogCallback {

	void onConfirm();

	void onCancel();
}
