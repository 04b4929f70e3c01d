/*
 * Closes the owning BirthListUi through closeSelf whenever the view it is attached to is clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class BirthListClickListener implements View.OnClickListener {
	/*实例变量*/
	final BirthListUi ui;

	BirthListClickListener(BirthListUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
}
