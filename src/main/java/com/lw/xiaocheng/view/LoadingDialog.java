/*
 * A titleless progress dialog whose text can be changed while it shows.
 */
package com.lw.xiaocheng.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.lw.xiaocheng.R;

/**
 * 带提示文字的加载中对话框
 */
public class LoadingDialog extends Dialog {

	private final TextView messageView;

	public LoadingDialog(Context context, String message) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_loading);
		// Outside taps leave it open, but the back key still cancels, since Dialogs are cancelable
		// by default.
		setCanceledOnTouchOutside(false);
		messageView = (TextView) findViewById(R.id.loading_message);
		messageView.setText(message);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}
}
