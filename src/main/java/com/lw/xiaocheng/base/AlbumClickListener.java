/*
 * Click handler for the photo picker's album button: it opens PhotoListUi for a result under
 * request code 102, then closes the popup.
 */
package com.lw.xiaocheng.base;

import android.os.Bundle;
import android.view.View;

import com.lw.xiaocheng.ui.PhotoListUi;

class AlbumClickListener implements View.OnClickListener {
	final PhotoPickerPopup popup;

	AlbumClickListener(PhotoPickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		popup.ui.openPageForResult(PhotoListUi.class, bundle, 102); // 102表示相册回调

		popup.dismiss();
	}
}
