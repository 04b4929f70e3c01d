/*
 * Back button of the start-time screen: a tap only calls the ui's closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class CouponStartTimeBackListener implements OnClickListener{
	final CouponStartTimeUi ui;
	
	CouponStartTimeBackListener(CouponStartTimeUi ui){
		this.ui=ui;
	}	
	
	@Override
	public void onClick(View v) {
		this.ui.closeSelf();
	}

}
