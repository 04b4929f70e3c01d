/*
 * Switches WbuyInfoUi's comment field between the smiley panel and the soft keyboard. It focuses
 * the field first so the keyboard and getCurrentFocus refer to it.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class EmojiToggleClickListener2 implements View.OnClickListener {
	final WbuyInfoUi wbuyInfoUi;

	EmojiToggleClickListener2(WbuyInfoUi wbuyInfoUi) {
		this.wbuyInfoUi = wbuyInfoUi;
	}

	@Override
	public void onClick(View v) {
		int visibility = wbuyInfoUi.smileControl.getVisibility();
		InputMethodManager imm = null;
		if (v != null) {
			imm = (InputMethodManager) v.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
		}
		if (!wbuyInfoUi.commentEdit.isFocused()) {
			wbuyInfoUi.commentEdit.requestFocus();
		}
		// Panel is showing: hide it, let the window resize with the keyboard visible, and toggle
		// the input method.
		if (visibility == View.VISIBLE) {
			wbuyInfoUi.smileControl.setVisibility(View.GONE);
			wbuyInfoUi.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			if (v != null && v.getWindowToken() != null && imm != null) {
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} else {
			// Panel is hidden: ADJUST_NOTHING stops the layout resizing as the panel appears. The
			// keyboard is then hidden using the focused view's token. This branch needs a non-null
			// v, because imm is only obtained from v.
			wbuyInfoUi.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
			wbuyInfoUi.smileControl.setVisibility(View.VISIBLE);
			imm.hideSoftInputFromWindow(wbuyInfoUi.getCurrentFocus()
					.getWindowToken(), 0);
		}
	}

}
