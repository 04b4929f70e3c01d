/*
 * Opens CouponInfoUi for the current action, passing actionId as infoId and the current customer's
 * cid as creatUserId, the same keys MagdebrugListItemClickListener uses for MagdebrugInfoUi.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class MerMgrActionDetailCouponClickListener implements View.OnClickListener {
	final MerMgrActionDetailUi merMgrUi;
	
	MerMgrActionDetailCouponClickListener(MerMgrActionDetailUi ui) {
		merMgrUi = ui;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("infoId", merMgrUi.actionId);
		bundle.putString("creatUserId", MerMgrActionDetailUi.currentCustomer.getCid());
		
		merMgrUi.openPage(CouponInfoUi.class, bundle);
	}
}
