/*
 * Click handler on the action detail screen that opens the detail list for the owner's action. It
 * passes the action id, status "2" and the owner's current exchanging count in a Bundle.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class MerMgrActionDetailClickListener implements View.OnClickListener {
    final MerMgrActionDetailUi owner;

    MerMgrActionDetailClickListener(MerMgrActionDetailUi merMgrActionDetailUi) {
        this.owner = merMgrActionDetailUi;
    }

    @Override
    public void onClick(View v) {
	  if (owner.actionId != null) { 		  
		  Bundle bundle = new Bundle();
		  bundle.putString("actionid", owner.actionId);
		  bundle.putString("status", "2");
		  bundle.putInt("count", owner.exchangingCount); // 获取当前兑换中数量	
		  owner.openPage(MerMgrActionDetailListUi.class, bundle);	  
	  }else {
		  // A null actionId opens nothing and only shows a toast.
		  owner.showToast("活动ID有误！");
	  }     
    }
}
