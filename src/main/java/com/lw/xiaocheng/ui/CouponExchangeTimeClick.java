/*
 * Opens CouponExchangeTimeUi for a result with request code 6, passing the exchange-time text
 * currently shown on the coupon form under the key "exchangeTime".
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;

class CouponExchangeTimeClick implements View.OnClickListener{
	final CouponUi owner;
	CouponExchangeTimeClick(CouponUi ui)
	{
		owner=ui;
	}

	@Override
	public void onClick(View v) {
		String exchangeTime = owner.exchangeTimeText.getText().toString();
		Bundle bundle = new Bundle();
		bundle.putString("exchangeTime", exchangeTime);
		owner.openPageForResult(CouponExchangeTimeUi.class, bundle, 6);
	}
	
}
