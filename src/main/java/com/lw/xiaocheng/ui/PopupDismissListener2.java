/*
 * Runs when the filter popup closes: it removes the anchor's highlight and clears ui.isLoading.
 */
package com.lw.xiaocheng.ui;

import android.widget.PopupWindow;
import android.widget.TextView;

class PopupDismissListener2  implements PopupWindow.OnDismissListener {
	
	final SelectPopupWindow popup;
	private final TextView anchor;
	
	PopupDismissListener2(SelectPopupWindow popup, TextView anchor) {
		this.popup=popup;
		this.anchor=anchor;
	}
	@Override
	public void onDismiss() {
		popup.ui.resetHighlight(anchor);
		// Clearing the flag lets SelectPopupWindow open again; while the flag is true, building a
		// popup only dismisses it.
		popup.ui.isLoading=false;
	}
}
