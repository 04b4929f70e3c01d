/*
 * Opens CouponDailyNumUi for a result with request code 2, passing the daily-number text currently
 * shown on the coupon form under the key "dailyNum".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class CouponDailyNumClick implements View.OnClickListener{
	final CouponUi owner;
	CouponDailyNumClick(CouponUi ui)
	{
		owner=ui;
	}

	@Override
	public void onClick(View v) {
		String dailyNum = owner.dailyNumText.getText().toString();
		Bundle bundle = new Bundle();
		bundle.putString("dailyNum", dailyNum);
		owner.openPageForResult(CouponDailyNumUi.class, bundle, 2);
	}
	
}
