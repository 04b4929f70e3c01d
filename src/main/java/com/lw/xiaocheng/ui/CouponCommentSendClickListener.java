/*
 * Toggles the comment box between the smiley panel and the soft keyboard. The edit field is
 * focused first, so input lands in it either way.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class CouponCommentSendClickListener implements View.OnClickListener {

	final CouponCommentListUi activity;

	CouponCommentSendClickListener(CouponCommentListUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int smileState = activity.smileLayout.getVisibility();
		InputMethodManager imm = null;
		if (view != null) {
			imm = (InputMethodManager) view.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
		}
		if (!activity.commentEdit.isFocused()) {
			activity.commentEdit.requestFocus();
		}

		// If the panel is open, it is hidden, a raw soft-input mode is set and the keyboard is
		// toggled back.
		if (smileState == View.VISIBLE) {
			activity.smileLayout.setVisibility(View.GONE);
			activity.getWindow().setSoftInputMode(0x00000015);

			if (view != null && view.getWindowToken() != null
					&& imm != null) {
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} else {
			// Otherwise adjust-nothing stops the window from resizing, the panel is shown and the
			// keyboard is hidden from the focused view's window.
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
			activity.smileLayout.setVisibility(View.VISIBLE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), 0);
		}

	}
}
