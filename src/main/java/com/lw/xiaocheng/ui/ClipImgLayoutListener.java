/*
 * Waits for srcImage to be laid out, so its top position is known, before setting up the clip
 * view.
 */
package com.lw.xiaocheng.ui;

import android.view.ViewTreeObserver;

class ClipImgLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ClipImgUi activity;

	ClipImgLayoutListener(ClipImgUi activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// The listener removes itself first, so the setup runs once even though layouts repeat.
		activity.srcImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.initClipView(activity.srcImage.getTop());
	}
}
