/*
 * Click handler that calls closeSelf on its comment-entry screen owner whenever the view is
 * clicked.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class MerchantCommentClickListener implements View.OnClickListener {
	final MerchantCommentUi owner;

	MerchantCommentClickListener(MerchantCommentUi merchantCommentUi) {
		this.owner = merchantCommentUi;
	}

	@Override
	public void onClick(View v) {
		owner.closeSelf();
	}
}
