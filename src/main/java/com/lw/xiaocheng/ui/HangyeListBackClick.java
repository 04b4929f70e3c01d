/*
 * Back button handler for the hangye list: it calls closeSelf on HangyeListUi.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class HangyeListBackClick implements View.OnClickListener{
	final HangyeListUi owner;

	HangyeListBackClick(HangyeListUi mainUi)
	{
		owner=mainUi;
	}
	@Override
	public void onClick(View v) {
		owner.closeSelf();
	}
}
