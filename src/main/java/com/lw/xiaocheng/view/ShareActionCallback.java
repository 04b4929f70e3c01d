/*
 * Called when the share button of the share dialog is tapped.
 */
package com.lw.xiaocheng.view;

/**
 * 分享对话框确认后的回调
 */
public interface ShareActionCallback {

	void showShare();
}
