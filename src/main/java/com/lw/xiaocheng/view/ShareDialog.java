/*
 * Reuses the alert layout with fixed "分享" and "关闭" buttons, and hands a confirm tap to the
 * ShareActionCallback given at construction.
 */
package com.lw.xiaocheng.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lw.xiaocheng.R;

/**
 * 提示后邀请好友分享的对话框
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

	private final ShareActionCallback callback;

	public ShareDialog(Context context, String title, String message, ShareActionCallback callback) {
		super(context);
		this.callback = callback;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Unlike the alert dialog, the title here is always shown, even when empty.
		setContentView(R.layout.dialog_alert);
		((TextView) findViewById(R.id.dialog_title)).setText(title);
		((TextView) findViewById(R.id.dialog_message)).setText(message);
		TextView confirm = (TextView) findViewById(R.id.dialog_confirm);
		confirm.setText("分享");
		confirm.setOnClickListener(this);
		TextView cancel = (TextView) findViewById(R.id.dialog_cancel);
		cancel.setText("关闭");
		cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Either button closes the dialog first. Only confirm then calls showShare, so it runs
		// after this dialog is gone.
		dismiss();
		if (v.getId() == R.id.dialog_confirm) {
			callback.showShare();
		}
	}
}
