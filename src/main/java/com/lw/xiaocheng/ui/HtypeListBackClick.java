/*
 * Back button handler for the htype list: it calls closeSelf on HtypeListUi.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class HtypeListBackClick implements View.OnClickListener{
	final HtypeListUi owner;

	HtypeListBackClick(HtypeListUi mainUi)
	{
		owner=mainUi;
	}
	@Override
	public void onClick(View v) {
		owner.closeSelf();
	}
}
