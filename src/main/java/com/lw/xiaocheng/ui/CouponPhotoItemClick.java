/*
 * Handles taps on the coupon photo grid. The soft keyboard is hidden first. The trailing add cell
 * opens a PhotoPickerPopup, and a photo cell opens PhotoUi for a result (request 103) with its
 * index under the key "pic_index".
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.lw.xiaocheng.base.PhotoPickerPopup;
import com.lw.xiaocheng.util.PendingPhotos;

class CouponPhotoItemClick implements AdapterView.OnItemClickListener {
	final CouponUi owner;

	CouponPhotoItemClick(CouponUi ui) {
		owner = ui;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		InputMethodManager manager = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
		// A window token is requested only when some view has focus.
		if (manager.isActive() && owner.getCurrentFocus() != null) {
			manager.hideSoftInputFromWindow(owner.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// Only the add cell's position equals the bitmap count, so with 2 photos, cells 0 and 1
		// are photos and cell 2 adds one.
		if (PendingPhotos.bitmaps.size() == position) {
			new PhotoPickerPopup(owner, owner, owner.photoGrid);
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt("pic_index", position);
			owner.openPageForResult(PhotoUi.class, bundle, 103);
		}
	}
}
