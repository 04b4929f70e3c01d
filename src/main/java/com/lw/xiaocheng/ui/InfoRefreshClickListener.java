package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Only closes the info page; it triggers no refresh.
 */
class InfoRefreshClickListener implements View.OnClickListener {
	
	final MagdebrugInfoUi ui;
	
	InfoRefreshClickListener(final MagdebrugInfoUi ui) {
		this.ui=ui;
	}

	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
}
