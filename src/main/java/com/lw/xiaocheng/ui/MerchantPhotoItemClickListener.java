/*
 * Item click handler for the merchant photo grid. It hides the soft keyboard, then opens the photo
 * picker popup for the add cell, or opens PhotoUi for result with request code 103 and the clicked
 * photo's index.
 */
package com.lw.xiaocheng.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.lw.xiaocheng.base.PhotoPickerPopup;
import com.lw.xiaocheng.util.PendingPhotos;

class MerchantPhotoItemClickListener implements AdapterView.OnItemClickListener{
	final MerchantUi owner;

	MerchantPhotoItemClickListener(MerchantUi merchantUi) {
		this.owner = merchantUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
        InputMethodManager imm = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
		//隐藏软键盘
		if (imm.isActive() && owner.getCurrentFocus() != null) {
		    // The keyboard is hidden only when some view has focus, since its window token is
		    // needed.
		    imm.hideSoftInputFromWindow(owner.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		
		// The add cell's position equals the pending bitmap count, matching the adapter's trailing
		// cell; for example, position 2 with 2 photos opens the picker.
		if (PendingPhotos.bitmaps.size() == position) {
		    new PhotoPickerPopup(owner, owner, owner.gridview);
		} else {
			
			Bundle bundle = new Bundle();
			bundle.putInt("pic_index", position);
			owner.openPageForResult(PhotoUi.class, bundle, 103);
        }
	}
}
