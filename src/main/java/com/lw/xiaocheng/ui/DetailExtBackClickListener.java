/*
 * Closes the MyCashCardDetailExt screen it was built with, through closeSelf, whenever its view is
 * clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class DetailExtBackClickListener implements View.OnClickListener {
	/*实例变量*/
	final MyCashCardDetailExt detail;

	DetailExtBackClickListener(MyCashCardDetailExt detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		detail.closeSelf();
	}
}
