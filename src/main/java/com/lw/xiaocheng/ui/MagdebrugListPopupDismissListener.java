/*
 * Runs when the filter popup closes: restores the anchor's unselected style and clears
 * listUi.loading3, so the next tap on a filter can open a popup again.
 */
package com.lw.xiaocheng.ui;

import android.widget.PopupWindow;
import android.widget.TextView;

class MagdebrugListPopupDismissListener implements PopupWindow.OnDismissListener {
	final MagdebrugListPopupWindow popup;
	private final TextView anchorView;
	
	MagdebrugListPopupDismissListener(MagdebrugListPopupWindow popup, TextView v) {
		this.popup = popup;
		this.anchorView = v;
	}
	
	@Override
	public void onDismiss() {
		popup.listUi.setUnselectedStyle(anchorView);
		popup.listUi.loading3 = false;
	}
}
