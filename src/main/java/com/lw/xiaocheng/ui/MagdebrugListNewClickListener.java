/*
 * Opens the dropdown popup for the first filter, anchored on condition1View, listing htypeOptions
 * and keyed by condition1Key.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MagdebrugListNewClickListener implements View.OnClickListener {
	final MagdebrugListUi listUi;
	MagdebrugListNewClickListener(MagdebrugListUi ui) {
		listUi = ui;
	}
	@Override
	public void onClick(View v) {
		new MagdebrugListPopupWindow(listUi, listUi, listUi.condition1View, 
			listUi.pendingList, listUi.htypeOptions, listUi.condition1Key);
	}
}
