/*
 * Item handler for the business model list: only the first row opens the coupon screen, and taps
 * on any other row do nothing.
 */
package com.lw.xiaocheng.ui;

import android.view.View;
import android.widget.AdapterView;

class BusinessModelItemListener implements AdapterView.OnItemClickListener{
	final BusinessModelTypeUi ui;
	
	BusinessModelItemListener(BusinessModelTypeUi ui){
		this.ui = ui;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
			ui.openPage(CouponUi.class);
			break;
		default:
			break;
		}
	}

}
