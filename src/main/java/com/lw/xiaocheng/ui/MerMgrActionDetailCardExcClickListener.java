/*
 * Click listener that opens MermgrCardNumExcUi from the action detail screen with no extras.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MerMgrActionDetailCardExcClickListener implements View.OnClickListener {
	final MerMgrActionDetailUi merMgrUi;
	
	MerMgrActionDetailCardExcClickListener(MerMgrActionDetailUi ui) {
		merMgrUi = ui;
	}
	
	@Override
	public void onClick(View v) {
		merMgrUi.openPage(MermgrCardNumExcUi.class);
	}
}
