/*
 * Closes the CouponCommentListUi screen through closeSelf when the back view is tapped.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class CouponCommentBackListener implements View.OnClickListener {

	final CouponCommentListUi activity;

	CouponCommentBackListener(CouponCommentListUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeSelf();
	}
}
