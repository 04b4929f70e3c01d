/*
 * Closes the BuyhouseInfoUi screen through closeSelf when its view is tapped.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class BuyhouseInfoClickListener implements View.OnClickListener {

	final BuyhouseInfoUi activity;

	BuyhouseInfoClickListener(BuyhouseInfoUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeSelf();
	}

}
