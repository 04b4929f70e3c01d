/*
 * When a finger lifts off the text field, this closes the emoji panel if it is open and restores
 * the emoji icon on the toggle button. It also asks the window to show the soft keyboard and
 * resize for it.
 */
package com.lw.xiaocheng.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lw.xiaocheng.R;

class EditTextTouchListener implements View.OnTouchListener {
	final ModuleUi owner;

	EditTextTouchListener(ModuleUi owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (owner.smilePanel.getVisibility() == View.VISIBLE) {
				owner.smilePanel.setVisibility(View.GONE);
				owner.emojiButton.setImageResource(R.drawable.action_emoji);
			}
			owner.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			break;
		default:
			break;
		}
		// Returning false leaves the touch unconsumed, so the field still takes focus and places
		// the cursor as usual.
		return false;
	}
}
