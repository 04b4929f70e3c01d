/*
 * On finger-up, hides the BlogEditUi smiley panel if it is visible. It then sets the window to
 * show the soft keyboard and resize around it.
 */
package com.lw.xiaocheng.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class BlogEditTouchListener implements View.OnTouchListener {
	final BlogEditUi blogEditUi;

	BlogEditTouchListener(BlogEditUi blogEditUi) {
		this.blogEditUi = blogEditUi;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (blogEditUi.smileControl.getVisibility() == View.VISIBLE) {
				blogEditUi.smileControl.setVisibility(View.GONE);

			}
			blogEditUi.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the touched view still runs its own
		// handling, such as taking focus.
		return false;
	}
}
