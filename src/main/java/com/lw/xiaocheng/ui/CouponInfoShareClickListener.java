/*
 * A tap creates a SharePopupWindow, with the ui given for both first arguments and the ui's option
 * button as the third.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.lw.xiaocheng.base.SharePopupWindow;

class CouponInfoShareClickListener implements OnClickListener {
	final CouponInfoUi ui;

	CouponInfoShareClickListener(CouponInfoUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {

		new SharePopupWindow(this.ui,
				this.ui, this.ui.optionButton);

	}

}
