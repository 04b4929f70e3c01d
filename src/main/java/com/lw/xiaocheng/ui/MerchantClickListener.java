package com.lw.xiaocheng.ui;

import android.view.View;

/**
 * Starts the owner's WeChat API setup.
 */
class MerchantClickListener implements View.OnClickListener {
	final MerchantUi owner;

	MerchantClickListener(MerchantUi merchantUi) {
		this.owner = merchantUi;
	}

	@Override
	public void onClick(View v) {
		owner.initWxApi();
	}
}
