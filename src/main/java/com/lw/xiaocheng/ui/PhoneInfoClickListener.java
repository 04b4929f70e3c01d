package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Back button on the phone info screen; it only calls ui.closeSelf().
 */
class PhoneInfoClickListener implements OnClickListener {

	final PhoneInfoUi ui;

	PhoneInfoClickListener(PhoneInfoUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
}
