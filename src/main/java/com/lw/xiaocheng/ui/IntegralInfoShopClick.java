/*
 * Opens XiaoChengShopUi from the integral info screen when the shop button is tapped.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class IntegralInfoShopClick implements View.OnClickListener{
	final IntegralInfoUi owner;
	IntegralInfoShopClick(IntegralInfoUi ui)
	{
		owner=ui;
	}

	@Override
	public void onClick(View v) {
		owner.openPage(XiaoChengShopUi.class);
	}
}
