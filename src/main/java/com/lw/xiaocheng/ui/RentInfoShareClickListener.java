/*
 * Opens the share popup anchored on the detail screen's option button. The screen itself is passed
 * as both of the first two arguments.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.base.SharePopupWindow;

class RentInfoShareClickListener implements View.OnClickListener {
	final RentInfoUi infoUi;
	RentInfoShareClickListener(RentInfoUi ui) {
		infoUi = ui;
	}

	public void onClick(View view) {
		new SharePopupWindow(infoUi, infoUi, infoUi.optionButton);
	}

}
