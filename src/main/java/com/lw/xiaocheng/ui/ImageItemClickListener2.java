/*
 * Reacts to taps in the photo grid of WbuyUi: it hides the soft keyboard, then either opens a
 * picker popup or shows the tapped photo in PhotoUi.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.lw.xiaocheng.base.PhotoPickerPopup;
import com.lw.xiaocheng.util.PendingPhotos;

class ImageItemClickListener2 implements AdapterView.OnItemClickListener  {
	final WbuyUi wbuyUi;

	ImageItemClickListener2(WbuyUi wbuyUi) {
		this.wbuyUi = wbuyUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		InputMethodManager imm = (InputMethodManager) wbuyUi
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Focus is checked because the window token comes from the focused view; with no focused
		// view, the keyboard is left alone.
		if (imm.isActive() && wbuyUi.getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(wbuyUi.getCurrentFocus()
					.getWindowToken(),
					imm.HIDE_NOT_ALWAYS);
		}
		// the cell after the last photo opens the picker
		if (PendingPhotos.bitmaps.size() == position) {
			new PhotoPickerPopup(wbuyUi, wbuyUi, wbuyUi.photoGrid);
		} else {
			Bundle bundle = new Bundle();
			// The grid position doubles as the photo index, so tapping the second cell passes 1.
			bundle.putInt("pic_index", position);
			wbuyUi.openPageForResult(PhotoUi.class, bundle,
					103);
		}
	}

}
