/*
 * Opens the third filter popup, anchored on condition3Text, listing picOptions under cond3Key.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class RentListHtypeClickListener implements View.OnClickListener {
	final RentListUi listUi;
	RentListHtypeClickListener(RentListUi ui) {
		listUi = ui;
	}

	public void onClick(View view) {
		new RentListPopupWindow(listUi, listUi, listUi.condition3Text, listUi.photoItems, listUi.picOptions, listUi.cond3Key);
	}
}
