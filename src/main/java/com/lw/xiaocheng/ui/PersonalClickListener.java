package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Back button on this screen; it only calls ui.closeSelf().
 */
class PersonalClickListener implements OnClickListener {

	final PersonalUi ui;

	PersonalClickListener(PersonalUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
}
