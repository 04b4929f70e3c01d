/*
 * Builds an exchange time string from the ui's date picker and returns it under exchangeTime with
 * RESULT_OK, then finishes.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CouponExchangeTimeConfirmListener implements OnClickListener {
	final CouponExchangeTimeUi ui;

	CouponExchangeTimeConfirmListener(CouponExchangeTimeUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {

		String month_str;
		String day_str;
		String year_str = Integer.toString(this.ui.datePicker.getYear());
		// Month is zero-based in DatePicker, so one is added; parts are unpadded, so month index
		// 10, day 1 gives Y-11-1.
		month_str = Integer.toString(this.ui.datePicker.getMonth() + 1);
		day_str = Integer.toString(this.ui.datePicker.getDayOfMonth());

		String exchangeTime = year_str + "-" + month_str + "-" + day_str;

		Intent resultIntent = new Intent();
		resultIntent.putExtra("exchangeTime", exchangeTime);
		this.ui.setResult(Activity.RESULT_OK, resultIntent);
		this.ui.finish();
	}

}
