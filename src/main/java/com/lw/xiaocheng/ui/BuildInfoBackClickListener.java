/*
 * Closes the building-info screen through closeSelf when the back button this listener is attached
 * to is clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

// 返回按钮
class BuildInfoBackClickListener implements View.OnClickListener {
	
	final NewBuildInfoUi ui;
	
	BuildInfoBackClickListener(NewBuildInfoUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}
	
}
