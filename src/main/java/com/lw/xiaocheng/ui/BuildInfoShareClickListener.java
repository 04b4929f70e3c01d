/*
 * Opens the share popup when the option button is clicked, passing the building-info screen in
 * both context slots and anchoring the popup to optionButton.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.base.SharePopupWindow;

// 分享按钮
class BuildInfoShareClickListener implements View.OnClickListener {
	
	final NewBuildInfoUi ui;
	
	BuildInfoShareClickListener(NewBuildInfoUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void onClick(View v) {
		new SharePopupWindow(ui, ui, ui.optionButton);
	}
	
}
