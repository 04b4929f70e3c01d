/*
 * Click listener that opens the share popup for the info screen, anchored to ui.optionView, with
 * the screen passed as both of the popup's first two arguments.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.base.SharePopupWindow;

class ShareClickListener implements View.OnClickListener {
	
	final MagdebrugInfoUi ui;
	
	ShareClickListener(final MagdebrugInfoUi ui) {
		this.ui=ui;
	}

	@Override
	public void onClick(View v) {
		new SharePopupWindow(ui, ui, ui.optionView);
	}
}
