/*
 * Click handler that closes the owning buy-house comment list screen through its closeSelf method.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class BuyhouseCommentBackListener implements View.OnClickListener{

	final BuyhouseCommentListUi ui;
	
	BuyhouseCommentBackListener(BuyhouseCommentListUi ui){
		this.ui = ui;
	}
	
	@Override
	public void onClick(View v) {
		ui.closeSelf();
	}

}
