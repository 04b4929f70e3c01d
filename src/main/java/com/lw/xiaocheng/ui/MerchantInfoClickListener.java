/*
 * Click handler that calls closeSelf on its merchant info screen owner when clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MerchantInfoClickListener implements View.OnClickListener {
	final MerchantInfoUi owner;

	MerchantInfoClickListener(MerchantInfoUi merchantUi) {
		this.owner = merchantUi;
	}

	@Override
	public void onClick(View v) {
		owner.closeSelf();
	}
}
