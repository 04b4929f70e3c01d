/*
 * Builds a start time from both the date and time pickers and returns it under startTime with
 * RESULT_OK before finishing.
 */
package com.lw.xiaocheng.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CouponStartTimeConfirmListener implements OnClickListener {
	final CouponStartTimeUi ui;

	CouponStartTimeConfirmListener(CouponStartTimeUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {

		String month_str;
		String day_str;
		String year_str = Integer.toString(this.ui.datePicker.getYear());
		// DatePicker months are zero-based, hence plus one.
		month_str = Integer.toString(this.ui.datePicker.getMonth() + 1);
		day_str = Integer.toString(this.ui.datePicker.getDayOfMonth());

		String hour_str;
		String min_str;
		hour_str = Integer.toString(this.ui.timePicker.getCurrentHour());
		// Hour and minute are padded to two digits while month and day are not, so month index 0,
		// day 7 and 9:05 become Y-1-7 09:05.
		if (hour_str.length() == 1) {
			hour_str = "0" + hour_str;
		}
		min_str = Integer.toString(this.ui.timePicker.getCurrentMinute());
		if (min_str.length() == 1) {
			min_str = "0" + min_str;
		}

		String startTime = year_str + "-" + month_str + "-" + day_str + " "
				+ hour_str + ":" + min_str;

		Intent resultIntent = new Intent();
		resultIntent.putExtra("startTime", startTime);
		this.ui.setResult(Activity.RESULT_OK, resultIntent);
		this.ui.finish();
	}

}
