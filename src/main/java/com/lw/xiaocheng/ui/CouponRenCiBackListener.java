/*
 * Back button of the renci picker: a tap only calls the ui's closeSelf.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.view.View.OnClickListener;

class CouponRenCiBackListener implements OnClickListener{
	final CouponRenCiUi ui;
	
	CouponRenCiBackListener(CouponRenCiUi ui){
		this.ui=ui;
	}	
	
	@Override
	public void onClick(View v) {
		this.ui.closeSelf();
	}

}
