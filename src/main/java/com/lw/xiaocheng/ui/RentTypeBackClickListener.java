/*
 * Back button on the rent type list that closes that screen through closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class RentTypeBackClickListener implements View.OnClickListener {
	final RentTypeListUi typeUi;
	RentTypeBackClickListener(RentTypeListUi ui) {
		typeUi = ui;
	}

	public void onClick(View view) {
		typeUi.closeSelf();
	}
}
