/*
 * Click listener that closes the Magdebrug list screen through its closeSelf method.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MagdebrugListFinishClickListener implements View.OnClickListener {
	final MagdebrugListUi listUi;
	MagdebrugListFinishClickListener(MagdebrugListUi ui) {
		listUi = ui;
	}
	@Override
	public void onClick(View v) {
		listUi.closeSelf();
	}
}
