/*
 * Opens the second filter popup, anchored on condition2Text, listing priceOptions under cond2Key.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class RentListAreaClickListener implements View.OnClickListener {
	final RentListUi listUi;
	RentListAreaClickListener(RentListUi ui) {
		listUi = ui;
	}

	public void onClick(View view) {
		new RentListPopupWindow(listUi, listUi, listUi.condition2Text, listUi.priceItems, listUi.priceOptions, listUi.cond2Key);
	}
}
