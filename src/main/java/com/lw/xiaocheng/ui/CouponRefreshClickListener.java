/*
 * A tap only calls the coupon form ui's closeSelf; nothing is refreshed.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Back button: closes the form.
 */
class CouponRefreshClickListener implements OnClickListener{
	final CouponUi ui;
	
	CouponRefreshClickListener(CouponUi ui){
		this.ui=ui;
	}	
	
	@Override
	public void onClick(View v) {
		this.ui.closeSelf();
	}

}
