/*
 * Click listener that closes MerMgrActionDetailUi through its closeSelf method.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MerMgrActionDetailFinishClickListener implements View.OnClickListener {
	final MerMgrActionDetailUi merMgrUi;
	
	MerMgrActionDetailFinishClickListener(MerMgrActionDetailUi ui) {
		merMgrUi = ui;
	}
	
	@Override
	public void onClick(View v) {
		merMgrUi.closeSelf();
	}
}
