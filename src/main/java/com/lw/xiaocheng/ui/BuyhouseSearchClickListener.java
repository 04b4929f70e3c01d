/*
 * Handles a tap on the BuyhouseUi form by calling closeSelf, which leaves without sending
 * anything.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Back button: closes the form.
 */
class BuyhouseSearchClickListener implements View.OnClickListener {

	final BuyhouseUi activity;

	BuyhouseSearchClickListener(BuyhouseUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeSelf();
	}
}
