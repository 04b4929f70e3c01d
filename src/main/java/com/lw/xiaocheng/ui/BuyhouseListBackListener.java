/*
 * Closes the BuyhouseListUi screen through closeSelf when the back view is tapped.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class BuyhouseListBackListener implements View.OnClickListener {

	final BuyhouseListUi activity;

	BuyhouseListBackListener(BuyhouseListUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeSelf();
	}
}
