/*
 * Back button handler for the goods detail screen: it calls closeSelf on GoodsInfoUi.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class GoodsInfoBackClick implements View.OnClickListener{
	final GoodsInfoUi owner;
	GoodsInfoBackClick(GoodsInfoUi ui)
	{
		owner=ui;
	}

	@Override
	public void onClick(View v) {
		owner.closeSelf();
	}
}
