/*
 * Click listener that opens the MagdebrugTypeListUi page with no extras.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MagdebrugListTypeClickListener implements View.OnClickListener {
	final MagdebrugListUi listUi;
	MagdebrugListTypeClickListener(MagdebrugListUi ui) {
		listUi = ui;
	}
	@Override
	public void onClick(View v) {
		listUi.openPage(MagdebrugTypeListUi.class);
	}
}
