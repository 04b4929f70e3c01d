/*
 * Dismisses the filter popup when its hide view is tapped, which runs the popup's dismiss
 * listener.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {

	final BuyhouseTypePopup popup;

	PopupDismissClickListener(BuyhouseTypePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}

}
