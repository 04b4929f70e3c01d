/*
 * Calls closeSelf on the MagdebrugUi passed in and does nothing else.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Back button: closes the form.
 */
class MagdebrugUiUpdateClickListener implements View.OnClickListener {
	final MagdebrugUi mainUi;
	
	MagdebrugUiUpdateClickListener(MagdebrugUi ui) {
		mainUi = ui;
	}
	@Override
	public void onClick(View v) {
		mainUi.closeSelf();
	}
}
