/*
 * Click listener for the popup's hide view; dismissing fires the popup's dismiss listener, which
 * resets the anchor's style.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MagdebrugListPopupCloseListener implements View.OnClickListener {
	final MagdebrugListPopupWindow popup;
	
	MagdebrugListPopupCloseListener(MagdebrugListPopupWindow popup) {
		this.popup = popup;
	}
	@Override
	public void onClick(View v) {
		popup.dismiss();
	}	
}
