/*
 * Click handler that calls WbuyInfoUi.closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class WbuyInfoClickListener implements View.OnClickListener {
	final WbuyInfoUi wbuyInfoUi;

	WbuyInfoClickListener(WbuyInfoUi wbuyInfoUi) {
		this.wbuyInfoUi = wbuyInfoUi;
	}

	@Override
	public void onClick(View v) {
		wbuyInfoUi.closeSelf();
	}

}
