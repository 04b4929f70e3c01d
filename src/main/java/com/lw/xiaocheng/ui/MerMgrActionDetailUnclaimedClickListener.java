/*
 * Click listener that only shows the toast 卡未被领取 (card not claimed) and opens nothing.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MerMgrActionDetailUnclaimedClickListener implements View.OnClickListener {
	final MerMgrActionDetailUi merMgrUi;
	
	MerMgrActionDetailUnclaimedClickListener(MerMgrActionDetailUi ui) {
		merMgrUi = ui;
	}
	
	@Override
	public void onClick(View v) {
		merMgrUi.showToast("卡未被领取！");
	}
}
