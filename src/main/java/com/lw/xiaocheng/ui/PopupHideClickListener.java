/*
 * Click listener on the popup's hide area. Dismissing the popup also runs its dismiss listener,
 * which resets the filter state.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class PopupHideClickListener implements View.OnClickListener {
	final RentListPopupWindow popup;
	PopupHideClickListener(RentListPopupWindow popup) {
		this.popup = popup;
	}
	public void onClick(View view) {
		popup.dismiss();
	}
}
