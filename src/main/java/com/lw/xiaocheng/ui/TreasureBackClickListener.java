/*
 * Closes the treasure screen through closeSelf when its back button is clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

// 返回按钮点击事件
class TreasureBackClickListener implements View.OnClickListener {
	
	final MyTreasureUi ui;
	
	TreasureBackClickListener(MyTreasureUi ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View arg0) {
		ui.closeSelf();
	}

}
