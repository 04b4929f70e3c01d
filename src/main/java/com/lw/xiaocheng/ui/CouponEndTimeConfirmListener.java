/*
 * Turns the ui's date picker selection into an end time string and returns it under endTime with
 * RESULT_OK before finishing.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CouponEndTimeConfirmListener implements OnClickListener {
	final CouponEndTimeUi ui;

	CouponEndTimeConfirmListener(CouponEndTimeUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {

		String month_str;
		String day_str;
		String year_str = Integer.toString(this.ui.datePicker.getYear());
		// DatePicker months are zero-based, hence plus one; no part is zero-padded, so month index
		// 2, day 5 gives Y-3-5.
		month_str = Integer.toString(this.ui.datePicker.getMonth() + 1);
		day_str = Integer.toString(this.ui.datePicker.getDayOfMonth());

		String endTime = year_str + "-" + month_str + "-" + day_str;

		Intent resultIntent = new Intent();
		resultIntent.putExtra("endTime", endTime);
		this.ui.setResult(Activity.RESULT_OK, resultIntent);
		this.ui.finish();
	}

}
