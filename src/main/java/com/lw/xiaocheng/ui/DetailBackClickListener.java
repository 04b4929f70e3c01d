/*
 * Closes the MyCashCardDetail screen it was built with whenever its view is clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
	/*实例变量*/
	final MyCashCardDetail detail;

	DetailBackClickListener(MyCashCardDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		detail.closeSelf();
	}
}
