/*
 * Closes the BuyhouseTypeListUi screen through closeSelf when the back view is tapped.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class BuyhouseTypeBackListener implements View.OnClickListener {

	final BuyhouseTypeListUi activity;

	BuyhouseTypeBackListener(BuyhouseTypeListUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeSelf();
	}
}
