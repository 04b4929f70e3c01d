/*
 * Opens the BuyhouseTypeListUi page with no extras when tapped.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class BuyhouseListTypeClickListener implements View.OnClickListener {

	final BuyhouseListUi activity;

	BuyhouseListTypeClickListener(BuyhouseListUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openPage(BuyhouseTypeListUi.class);
	}
}
