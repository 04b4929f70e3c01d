/*
 * Back button of the exchange-time screen: a tap only calls the ui's closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class CouponExchangeTimeBackListener implements OnClickListener{
	final CouponExchangeTimeUi ui;
	
	CouponExchangeTimeBackListener(CouponExchangeTimeUi ui){
		this.ui=ui;
	}	
	
	@Override
	public void onClick(View v) {
		this.ui.closeSelf();
	}

}
