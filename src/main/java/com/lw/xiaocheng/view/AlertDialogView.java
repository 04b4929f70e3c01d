/*
 * A two-button prompt that passes its taps to a ConfirmDialogCallback set after construction.
 * Neither button closes the dialog, so the callback decides.
 */
package com.lw.xiaocheng.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lw.xiaocheng.R;

/**
 * 带标题、内容、确定和取消按钮的提示框
 */
public class AlertDialogView extends Dialog implements View.OnClickListener {

	private ConfirmDialogCallback callback;

	public AlertDialogView(Context context, String title, String message, String confirmText, String cancelText) {
		super(context);
		// Must come before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_alert);
		TextView titleView = (TextView) findViewById(R.id.dialog_title);
		titleView.setText(title);
		// A null or empty title hides its view instead of leaving a blank line.
		titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		((TextView) findViewById(R.id.dialog_message)).setText(message);
		TextView confirm = (TextView) findViewById(R.id.dialog_confirm);
		confirm.setText(confirmText);
		confirm.setOnClickListener(this);
		TextView cancel = (TextView) findViewById(R.id.dialog_cancel);
		cancel.setText(cancelText);
		cancel.setOnClickListener(this);
	}

	public void setCallback(ConfirmDialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// Every click other than confirm counts as cancel. setCallback must have been called
		// before any tap.
		if (v.getId() == R.id.dialog_confirm) {
			callback.onConfirm();
		} else {
			callback.onCancel();
		}
	}
}
