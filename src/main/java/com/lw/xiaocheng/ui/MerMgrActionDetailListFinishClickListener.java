/*
 * Click listener that closes the MerMgrActionDetailListUi screen through its closeSelf method.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MerMgrActionDetailListFinishClickListener implements View.OnClickListener {
	final MerMgrActionDetailListUi merMgrListUi;
	
	MerMgrActionDetailListFinishClickListener(MerMgrActionDetailListUi ui) {
		merMgrListUi = ui;
	}
	
	@Override
	public void onClick(View v) {
		merMgrListUi.closeSelf();
	}
}
