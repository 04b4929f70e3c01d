/*
 * When a filter popup closes, restores the anchor label's unselected style and clears loading4.
 * RentListPopupWindow checks loading4 to refuse to open a second popup while one is showing.
 */
package com.lw.xiaocheng.ui;

import android.widget.PopupWindow;
import android.widget.TextView;

class PopupDismissListener3 implements PopupWindow.OnDismissListener {
	final RentListPopupWindow popup;
	private final TextView anchorView;

	PopupDismissListener3(RentListPopupWindow popup, TextView anchor_){
		this.popup = popup;
        this.anchorView = anchor_;
	}

	public void onDismiss() {
		// change the anchorView
		popup.listUi.setUnselectedStyle(anchorView);
		popup.listUi.loading4 = false;
	}
}
