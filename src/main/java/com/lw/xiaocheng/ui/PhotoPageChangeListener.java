/*
 * Page listener that records the selected pager page in `ui.pageIndex`. `PhotoDeleteListener`
 * relies on that index to know which photo to delete.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener{
	final PhotoUi ui;
	PhotoPageChangeListener(PhotoUi _ui){ui=_ui;}
	@Override
	public void onPageScrollStateChanged(int arg0) {}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}
	@Override
	public void onPageSelected(int arg0) {
		// Stored 0-based, matching list indices directly.
		ui.pageIndex = arg0;
	}
}
