/*
 * Opens CouponStartTimeUi for a result with request code 4, passing the start-time text currently
 * on the coupon form under the key "startTime".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class CouponStartTimeClick implements View.OnClickListener{
	final CouponUi owner;
	CouponStartTimeClick(CouponUi ui)
	{
		owner=ui;
	}

	@Override
	public void onClick(View v) {
		String startTime = owner.startTimeText.getText().toString();
		Bundle bundle = new Bundle();
		bundle.putString("startTime", startTime);
		owner.openPageForResult(CouponStartTimeUi.class, bundle, 4);
	}
	
}
