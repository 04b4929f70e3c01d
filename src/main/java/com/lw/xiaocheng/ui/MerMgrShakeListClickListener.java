/*
 * Click handler that calls closeSelf on its shake-list screen owner whenever it is clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MerMgrShakeListClickListener implements View.OnClickListener {
    final MerMgrShakeListUi owner;

    MerMgrShakeListClickListener(MerMgrShakeListUi merMgrShakeListUi) {
        this.owner = merMgrShakeListUi;
    }

    @Override
    public void onClick(View v) {
		  owner.closeSelf();
    }
}
