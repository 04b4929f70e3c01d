/*
 * Closes the ClipImgUi screen through closeSelf when the back view is tapped.
 */
package com.lw.xiaocheng.ui;

import android.view.View;

class ClipImgBackListener implements View.OnClickListener {

	final ClipImgUi activity;

	ClipImgBackListener(ClipImgUi activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeSelf();
	}
}
