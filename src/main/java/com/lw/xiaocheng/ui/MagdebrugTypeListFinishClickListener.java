/*
 * Click listener that closes the MagdebrugTypeListUi screen through its closeSelf method.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MagdebrugTypeListFinishClickListener implements View.OnClickListener {
	final MagdebrugTypeListUi typeListUi;
	MagdebrugTypeListFinishClickListener(MagdebrugTypeListUi ui) {
		typeListUi = ui;
	}
	@Override
	public void onClick(View v) {
		typeListUi.closeSelf();
	}
}
