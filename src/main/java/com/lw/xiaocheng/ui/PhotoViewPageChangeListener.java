/*
 * Page listener for the photo viewer that keeps a 1-based current position and shows it as
 * "current/total" in the indicator.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;

class PhotoViewPageChangeListener implements ViewPager.OnPageChangeListener{
	final PhotoViewUi ui;
	PhotoViewPageChangeListener(PhotoViewUi _ui){ui=_ui;}
	@Override
	public void onPageScrollStateChanged(int arg0) {}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}
	@Override
	public void onPageSelected(int arg0) {
		// Converts to 1-based, e.g. page 0 of 5 shows "1/5".
		ui.currentPosition = arg0 + 1;
		ui.indicatorText.setText(ui.currentPosition + "/" + ui.picCount);
	}
}
