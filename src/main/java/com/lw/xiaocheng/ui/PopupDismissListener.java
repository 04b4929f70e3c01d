package com.lw.xiaocheng.ui;

import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Restores the anchor style and clears popupShowing so the popup can open again.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {

	private final TextView anchor;
	final BuyhouseTypePopup popup;

	PopupDismissListener(BuyhouseTypePopup popup, TextView anchor) {
		this.popup = popup;
		this.anchor = anchor;
	}

	@Override
	public void onDismiss() {
		popup.ui.setUnselectedStyle(anchor);
		popup.ui.popupShowing = false;
	}

}
