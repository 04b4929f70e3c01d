/*
 * Handles a tap in the rent photo grid. It hides the soft keyboard first. It then either opens the
 * photo picker popup for the add tile, or opens PhotoUi with the tapped index under request code
 * 103.
 */
package com.lw.xiaocheng.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lw.xiaocheng.base.PhotoPickerPopup;
import com.lw.xiaocheng.util.PendingPhotos;

// 点击相片跳转
class RentPicItemClickListener implements OnItemClickListener {

	final RentUi rentUi;

	RentPicItemClickListener(RentUi rentUi) {
		this.rentUi = rentUi;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		InputMethodManager imm = (InputMethodManager) rentUi
				.getSystemService(ResumeUi.INPUT_METHOD_SERVICE);
		if (imm.isActive() && rentUi.getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(rentUi.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

		// The add tile is the position equal to the bitmap count, matching the layout in
		// RentPicAdapter.
		if (PendingPhotos.bitmaps.size() == position) {
			new PhotoPickerPopup(rentUi, rentUi, rentUi.photoGrid);
		} else {
			Bundle b = new Bundle();
			b.putInt("pic_index", position);
			rentUi.openPageForResult(PhotoUi.class, b, 103);
		}
	}
}
