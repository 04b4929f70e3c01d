package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Reloads the coupon page.
 */
class CouponRefreshClickListener implements OnClickListener{
	final CouponUi ui;
	
	CouponRefreshClickListener(CouponUi ui){
		this.ui=ui;
	}	
	
	@Override
	public void onClick(View v) {
		this.ui.refresh();
	}

}
