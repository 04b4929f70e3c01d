package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Back button on the call-record screen; it only calls ui.closeSelf().
 */
class PhoneCallRecodeClickListener implements OnClickListener {

	final PhoneCallRecodeListUi ui;

	PhoneCallRecodeClickListener(PhoneCallRecodeListUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
}
