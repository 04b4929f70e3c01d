/*
 * Builds a SharePopupWindow from the page and ui.optionButton on click; the window is not kept
 * after onClick returns.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.base.SharePopupWindow;

class JobInfoShareClickListener implements View.OnClickListener{
	final JobInfoUi ui;

	JobInfoShareClickListener(JobInfoUi ui) {
		this.ui = ui;
	}

	public void onClick(View v) {
		SharePopupWindow menuWindow = new SharePopupWindow(
				ui, ui, ui.optionButton);
	}

}
