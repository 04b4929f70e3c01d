/*
 * Back button of the amount screen: a tap only calls the ui's closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class CouponMoneyBackListener implements OnClickListener{
	final CouponMoneyUi ui;
	
	CouponMoneyBackListener(CouponMoneyUi ui){
		this.ui=ui;
	}	
	
	@Override
	public void onClick(View v) {
		this.ui.closeSelf();
	}

}
