/*
 * Click listener on the listing detail screen that closes that screen through closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class RentInfoActionClickListener implements View.OnClickListener {
	final RentInfoUi infoUi;
	RentInfoActionClickListener(RentInfoUi ui) {
		infoUi = ui;
	}

	public void onClick(View view) {
		infoUi.closeSelf();
	}
}
