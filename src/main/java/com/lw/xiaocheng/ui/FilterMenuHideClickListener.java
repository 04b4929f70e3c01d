/*
 * Closes the filter menu when its hide area is clicked; the dismiss then runs the popup's dismiss
 * listener.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class FilterMenuHideClickListener implements OnClickListener {

	final FilterMenuPopup popupWindow;

	FilterMenuHideClickListener(FilterMenuPopup popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}
}
