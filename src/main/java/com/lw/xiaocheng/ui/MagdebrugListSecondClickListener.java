/*
 * Opens the dropdown popup for the second filter, anchored on condition2View, listing priceOptions
 * and keyed by condition2Key.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MagdebrugListSecondClickListener implements View.OnClickListener {
	final MagdebrugListUi listUi;
	MagdebrugListSecondClickListener(MagdebrugListUi ui) {
		listUi = ui;
	}
	@Override
	public void onClick(View v) {
		new MagdebrugListPopupWindow(listUi, listUi, listUi.condition2View, 
			listUi.historyList, listUi.priceOptions, listUi.condition2Key);
	}
}
