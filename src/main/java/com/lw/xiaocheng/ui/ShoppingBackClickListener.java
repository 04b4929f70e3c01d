/*
 * Closes the exchange-history screen through closeSelf when its back button is clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

// 【美物兑换记录】返回按钮，点击事件
class ShoppingBackClickListener implements View.OnClickListener {
	
	final MyShoppingUi ui;
	
	ShoppingBackClickListener(MyShoppingUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View arg0) {
		ui.closeSelf();
	}

}
