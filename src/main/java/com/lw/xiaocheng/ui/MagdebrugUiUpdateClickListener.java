package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Forwards the tap to the posting screen's update.
 */
class MagdebrugUiUpdateClickListener implements View.OnClickListener {
	final MagdebrugUi mainUi;
	
	MagdebrugUiUpdateClickListener(MagdebrugUi ui) {
		mainUi = ui;
	}
	@Override
	public void onClick(View v) {
		mainUi.update();
	}
}
