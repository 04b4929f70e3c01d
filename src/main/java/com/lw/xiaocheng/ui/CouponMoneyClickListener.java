/*
 * Opens the amount editor for a result with request code 1, seeding it under money with the amount
 * currently shown in the ui's moneyText.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class CouponMoneyClickListener implements OnClickListener {
	final CouponUi ui;

	CouponMoneyClickListener(CouponUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {

		String money = this.ui.moneyText.getText().toString();

		Bundle bundle = new Bundle();
		bundle.putString("money", money);
		this.ui.openPageForResult(CouponMoneyUi.class, bundle,
				1);

	}

}
