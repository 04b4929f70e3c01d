/*
 * Opens the first filter popup, anchored on condition1Text, listing htypeOptions under cond1Key.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class RentListPriceClickListener implements View.OnClickListener {
	final RentListUi listUi;
	RentListPriceClickListener(RentListUi ui) {
		listUi = ui;
	}

	public void onClick(View view) {
		new RentListPopupWindow(listUi, listUi, listUi.condition1Text, listUi.htypeItems, listUi.htypeOptions, listUi.cond1Key);
	}
}
