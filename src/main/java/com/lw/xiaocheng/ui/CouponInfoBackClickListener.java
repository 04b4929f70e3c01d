/*
 * Back button of the coupon detail: closes it normally, but when pushFlag is set it opens the main
 * activity page and finishes instead.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class CouponInfoBackClickListener implements OnClickListener {
	final CouponInfoUi ui;

	CouponInfoBackClickListener(CouponInfoUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		if (!this.ui.pushFlag) {
			this.ui.closeSelf();
		} else {
			this.ui.openPageAndFinish(MainActivityUi.class);
		}

	}

}
