/*
 * Back button handler for the integral info screen: it calls closeSelf on IntegralInfoUi.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class IntegralInfoBackClick implements View.OnClickListener{
	final IntegralInfoUi owner;
	IntegralInfoBackClick(IntegralInfoUi ui)
	{
		owner=ui;
	}

	@Override
	public void onClick(View v) {
		owner.closeSelf();
	}
}
