package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Back button on the error screen; it only calls ui.closeSelf().
 */
class PhoneErrorClickListener implements OnClickListener {

	final PhoneErrorUi ui;

	PhoneErrorClickListener(PhoneErrorUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
}
