/*
 * Holds the merchant screen it was made for and calls that screen's closeSelf on every click.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Back button: closes the form.
 */
class MerchantClickListener implements View.OnClickListener {
	final MerchantUi owner;

	MerchantClickListener(MerchantUi merchantUi) {
		this.owner = merchantUi;
	}

	@Override
	public void onClick(View v) {
		owner.closeSelf();
	}
}
