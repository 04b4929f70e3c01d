/*
 * Back button handler for the decoration list: it calls closeSelf on the owning DecorateListUi.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class DecorateListBackClick implements View.OnClickListener{
	final DecorateListUi owner;

	DecorateListBackClick(DecorateListUi mainUi)
	{
		owner=mainUi;
	}
	@Override
	public void onClick(View v) {
		owner.closeSelf();
	}
}
