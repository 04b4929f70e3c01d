/*
 * Back button on the rental list that closes the list screen through closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class RentListBackClickListener implements View.OnClickListener {
	final RentListUi listUi;
	RentListBackClickListener(RentListUi ui) {
		listUi = ui;
	}

	public void onClick(View view) {
		listUi.closeSelf();
	}
}
