package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Calls initWxApi when clicked.
 */
class BuyhouseSearchClickListener implements View.OnClickListener {

	final BuyhouseUi activity;

	BuyhouseSearchClickListener(BuyhouseUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.initWxApi();
	}
}
