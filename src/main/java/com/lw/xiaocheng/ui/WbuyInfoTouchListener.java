/*
 * On ACTION_DOWN, unlike the blog editor's listener which waits for ACTION_UP, it hides the
 * WbuyInfoUi smiley panel if visible. It then sets the window to show the keyboard and resize
 * around it.
 */
package com.lw.xiaocheng.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class WbuyInfoTouchListener implements View.OnTouchListener {
	final WbuyInfoUi wbuyInfoUi;

	WbuyInfoTouchListener(WbuyInfoUi wbuyInfoUi) {
		this.wbuyInfoUi = wbuyInfoUi;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (wbuyInfoUi.smileControl.getVisibility() == View.VISIBLE) {
				wbuyInfoUi.smileControl.setVisibility(View.GONE);

			}
			wbuyInfoUi.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		default:
			break;
		}
		// The event is left unconsumed so the touched view's own handling still runs.
		return false;
	}

}
