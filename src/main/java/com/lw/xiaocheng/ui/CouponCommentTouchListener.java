/*
 * On finger-up over the comment field, closes the smiley panel and sets a raw soft-input mode.
 */
package com.lw.xiaocheng.ui;

import android.view.MotionEvent;
import android.view.View;

class CouponCommentTouchListener implements View.OnTouchListener {

	final CouponCommentListUi activity;

	CouponCommentTouchListener(CouponCommentListUi activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (activity.smileLayout.getVisibility() == View.VISIBLE) {
				activity.smileLayout.setVisibility(View.GONE);
			}
			activity.getWindow().setSoftInputMode(0x00000014);
			break;
		default:
			break;
		}
		// Returning false lets the view still handle the touch, so focus and cursor placement work
		// as usual.
		return false;
	}
}
