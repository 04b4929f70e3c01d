/*
 * Switches between the emoji panel and the soft keyboard. When the panel is open, it hides the
 * panel, shows the emoji icon and brings the keyboard back. Otherwise it stops the window from
 * resizing, shows the panel with a keyboard icon and hides the keyboard.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lw.xiaocheng.R;

class EmojiToggleClickListener implements View.OnClickListener{
	final ModuleUi owner;

	EmojiToggleClickListener(ModuleUi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		int visiblity = owner.smilePanel.getVisibility();
		InputMethodManager imm = null;
		if (v != null) {
			imm = (InputMethodManager) v.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
		}
		if (visiblity == View.VISIBLE) {
			owner.smilePanel.setVisibility(View.GONE);
			// 更改键盘图标为emoji图标
			owner.emojiButton.setImageResource(R.drawable.action_emoji);
			// ADJUST_RESIZE lets the layout shrink above the keyboard once the panel is gone.
			owner.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// The keyboard is toggled only when the button has a window token and the input
			// service was found.
			if (v != null && v.getWindowToken() != null && imm != null)
				imm.toggleSoftInput(0, 2);
		} else {
			// ADJUST_NOTHING is set before the panel appears, so the window does not resize while
			// the keyboard is being dismissed.
			owner.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
			owner.smilePanel.setVisibility(View.VISIBLE);
			// 更改emoji图标为键盘
			owner.emojiButton.setImageResource(R.drawable.action_keyboard);
			imm.hideSoftInputFromWindow(owner.getCurrentFocus()
					.getWindowToken(), 0);
		}
	}
}
