/*
 * Opens the rent type list screen from the rental list, with no extras.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class RentListTypeClickListener implements View.OnClickListener {
	final RentListUi listUi;
	RentListTypeClickListener(RentListUi ui) {
		listUi = ui;
	}

	public void onClick(View view) {
		listUi.openPage(RentTypeListUi.class);
	}
}
