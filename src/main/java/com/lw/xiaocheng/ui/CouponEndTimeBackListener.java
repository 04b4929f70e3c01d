/*
 * Back button of the end-time screen: a tap only calls the ui's closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class CouponEndTimeBackListener implements OnClickListener{
	final CouponEndTimeUi ui;
	
	CouponEndTimeBackListener(CouponEndTimeUi ui){
		this.ui=ui;
	}	
	
	@Override
	public void onClick(View v) {
		this.ui.closeSelf();
	}

}
