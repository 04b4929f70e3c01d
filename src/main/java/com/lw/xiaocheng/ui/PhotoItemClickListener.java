/*
 * Handles taps on the pending-photo grid. It first hides the soft keyboard and the emoji panel. It
 * then opens the photo picker popup for the add cell, or opens PhotoUi for the tapped picture with
 * its index and request code 103.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.lw.xiaocheng.base.PhotoPickerPopup;
import com.lw.xiaocheng.util.PendingPhotos;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final ModuleUi owner;

	PhotoItemClickListener(ModuleUi owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		InputMethodManager imm = (InputMethodManager) owner
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// 隐藏软键盘
		if (imm.isActive() && owner.getCurrentFocus() != null) {
			// getCurrentFocus can return null when nothing has focus, so its window token is read
			// only after that check.
			imm.hideSoftInputFromWindow(owner.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// 隐藏表情面板
		if (owner.smilePanel.getVisibility() == View.VISIBLE) {
			owner.smilePanel.setVisibility(View.GONE);
		}
		// The add cell's index equals the bitmap count. With two pictures, positions 0 and 1 are
		// pictures and 2 is the add cell.
		if (PendingPhotos.bitmaps.size() == position) {
			new PhotoPickerPopup(owner, owner, owner.photoGrid);
		} else {
			Bundle bd = new Bundle();
			bd.putInt("pic_index", position);
			owner.openPageForResult(PhotoUi.class, bd, 103);

		}
	}
}
