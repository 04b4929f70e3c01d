/*
 * Click listener on the popup's hide area that closes its SelectPopupWindow.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class PopupDismissClickListener2 implements View.OnClickListener {
	
	final SelectPopupWindow popup;
	
	PopupDismissClickListener2(SelectPopupWindow popup) {
		this.popup=popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
