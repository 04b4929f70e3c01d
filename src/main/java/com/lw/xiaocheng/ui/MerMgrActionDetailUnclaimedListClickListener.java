/*
 * Opens MerMgrActionDetailListUi for the unexchanged cards, passing actionid, status "0" and
 * unexchangedCount; without an action id it shows a toast instead. It matches the claimed-list
 * listener except for the status and count.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class MerMgrActionDetailUnclaimedListClickListener implements View.OnClickListener {
	final MerMgrActionDetailUi merMgrUi;
	
	MerMgrActionDetailUnclaimedListClickListener(MerMgrActionDetailUi ui) {
		merMgrUi = ui;
	}
	
	@Override
	public void onClick(View v) {
		if (merMgrUi.actionId != null) {
			Bundle bundle = new Bundle();
			bundle.putString("actionid", merMgrUi.actionId);
			//未兑换
			bundle.putString("status", "0");
			//卡数量
			bundle.putInt("count", merMgrUi.unexchangedCount);
			
			merMgrUi.openPage(MerMgrActionDetailListUi.class, bundle);
		} else {
			merMgrUi.showToast("活动ID有误！");
		}
	}
}
