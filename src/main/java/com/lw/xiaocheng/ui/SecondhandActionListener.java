/*
 * Click handler bound to a SecondhandUi that calls closeSelf on any click, whatever view raised
 * it.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Back button: closes the form.
 */
class SecondhandActionListener implements OnClickListener {

	final SecondhandUi activity;

	SecondhandActionListener(SecondhandUi ui) {
		this.activity = ui;
	}

	@Override
	public void onClick(View v) {
		activity.closeSelf();
	}
}
