/*
 * Click handler that calls closeSelf on its comment-list screen owner each time it is clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MerchantCommentListClickListener implements View.OnClickListener {
	final MerchantCommentListUi owner;
	
	MerchantCommentListClickListener(MerchantCommentListUi merchantCommentListUi) {
		this.owner = merchantCommentListUi;
	}
	
	@Override
	public void onClick(View v) {
		owner.closeSelf();
	}
}
