package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Back button on the info screen; it only calls ui.closeSelf().
 */
class PersonalInfoClickListener implements OnClickListener {

	final PersonalInfoUi ui;

	PersonalInfoClickListener(PersonalInfoUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
}
