/*
 * Click handler that calls closeSelf on its merchant-management screen owner on each click.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MerMgrClickListener implements View.OnClickListener {
    final MerMgrUi owner;

    MerMgrClickListener(MerMgrUi merMgrUi) {
        this.owner = merMgrUi;
    }

    @Override
    public void onClick(View v) {
	  owner.closeSelf();
    }
}
