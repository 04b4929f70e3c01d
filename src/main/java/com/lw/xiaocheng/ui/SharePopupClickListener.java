/*
 * Hides the keyboard, logs a debug line, and builds a SharePopupWindow anchored to optionButton.
 * The WbuyInfoUi is passed in two argument positions.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

import com.lw.xiaocheng.base.SharePopupWindow;
import com.lw.xiaocheng.util.LogUtils;

class SharePopupClickListener implements View.OnClickListener {
	final WbuyInfoUi wbuyInfoUi;

	SharePopupClickListener(WbuyInfoUi wbuyInfoUi) {
		this.wbuyInfoUi = wbuyInfoUi;
	}

	@Override
	public void onClick(View v) {
		wbuyInfoUi.hideInput();
		LogUtils.d("appdev", "zhidemai ....  popup window");
		// The reference is dropped, so nothing in this listener shows or dismisses the popup
		// afterward.
		SharePopupWindow sharePopupWindow = new SharePopupWindow(wbuyInfoUi,
				wbuyInfoUi, wbuyInfoUi.optionButton);
	}

}
