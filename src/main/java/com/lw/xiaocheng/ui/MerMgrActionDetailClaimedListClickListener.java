/*
 * Opens MerMgrActionDetailListUi for the exchanged cards of the current action, passing actionid,
 * status "1" and exchangedCount; with no action id it shows a toast instead.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class MerMgrActionDetailClaimedListClickListener implements View.OnClickListener {
	final MerMgrActionDetailUi merMgrUi;
	
	MerMgrActionDetailClaimedListClickListener(MerMgrActionDetailUi ui) {
		merMgrUi = ui;
	}
	
	@Override
	public void onClick(View v) {
		if (merMgrUi.actionId != null) {
			Bundle bundle = new Bundle();
			bundle.putString("actionid", merMgrUi.actionId);
			//已兑换
			bundle.putString("status", "1");
			//卡数量
			bundle.putInt("count", merMgrUi.exchangedCount);
			
			merMgrUi.openPage(MerMgrActionDetailListUi.class, bundle);
		} else {
			merMgrUi.showToast("活动ID有误！");
		}
	}
}
