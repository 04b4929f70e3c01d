/*
 * Caps WbuyUi's title field at 14 characters and strips illegal file characters from it.
 * onTextChanged cleans the text and records its length. afterTextChanged trims everything past
 * maxLength when that recorded length is over the cap. beforeTextChanged shows a warning when an
 * edit starts exactly at the cap.
 */
package com.lw.xiaocheng.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lw.xiaocheng.util.StringUtils;

class TextLengthWatcher implements TextWatcher {
	final WbuyUi wbuyUi;
	private int lastLength;
	int selectionEnd;
	int maxLength;

	TextLengthWatcher(WbuyUi myInfoUi) {
		this.wbuyUi = myInfoUi;
		this.lastLength = 0;
		this.selectionEnd = 0;
		this.maxLength = 14;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (lastLength > maxLength) {
			selectionEnd = wbuyUi.titleEdit.getSelectionEnd();
			// Example: with 16 characters and the cursor at the end, indexes 14 and 15 are
			// removed, leaving 14.
			s.delete(maxLength, selectionEnd);
			wbuyUi.titleEdit.setText(s.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		if (start == maxLength) {
			wbuyUi.showToast("不得超过" + Integer.toString(maxLength));
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Overwritten below; lastLength ends up as the field's cleaned length.
		lastLength = before + count;
		String title = wbuyUi.titleEdit.getText().toString();
		String headLineStr = StringUtils.removeIllegalFileChars(title);
		if (!title.equals(headLineStr)) {
			// setText triggers this watcher again. The second pass finds nothing to strip, so the
			// recursion stops there.
			wbuyUi.titleEdit.setText(headLineStr);
		}
		// The cursor is always moved to the end, so an edit in the middle of the text jumps to the
		// end.
		wbuyUi.titleEdit.setSelection(wbuyUi.titleEdit.length());
		lastLength = wbuyUi.titleEdit.length();
	}
}
