/*
 * Back button of the daily-count screen: a tap only calls the ui's closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class CouponDailyNumBackListener implements OnClickListener{
	final CouponDailyNumUi ui;
	
	CouponDailyNumBackListener(CouponDailyNumUi ui){
		this.ui=ui;
	}	
	
	@Override
	public void onClick(View v) {
		this.ui.closeSelf();
	}

}
