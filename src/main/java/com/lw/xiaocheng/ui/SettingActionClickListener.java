/*
 * Delegates clicks on its view to the settings screen; apart from that screen reference it keeps
 * no state.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class SettingActionClickListener implements View.OnClickListener{
	
	final MySettingUi ui;
	
	SettingActionClickListener(MySettingUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void onClick(View v) {
		// Opens the clear-cache dialog.
		ui.showClearCacheDialog();
	}

}
