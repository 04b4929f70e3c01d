/*
 * Opens CouponEndTimeUi for a result with request code 5, passing the end-time text currently
 * shown on the coupon form under the key "endTime".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class CouponEndTimeClick implements View.OnClickListener{
	final CouponUi owner;
	CouponEndTimeClick(CouponUi ui)
	{
		owner=ui;
	}

	@Override
	public void onClick(View v) {
		String endTime = owner.endTimeText.getText().toString();
		Bundle bundle = new Bundle();
		bundle.putString("endTime", endTime);
		owner.openPageForResult(CouponEndTimeUi.class, bundle, 5);
	}
	
}
