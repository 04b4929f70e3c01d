/*
 * Page listener for the praise photo pager that keeps a 1-based current page and shows
 * "current/total" in `viewNum`.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;

class PraiseInfoPageChangeListener implements ViewPager.OnPageChangeListener{
	final PraiseInfoUi ui;
	PraiseInfoPageChangeListener(PraiseInfoUi _ui){ui=_ui;}
	@Override
	public void onPageScrollStateChanged(int arg0) {}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}
	@Override
	public void onPageSelected(int arg0) {
		// Converts to 1-based, e.g. the third page of 4 shows "3/4".
		ui.currentPage = arg0 + 1;
		ui.viewNum.setText(ui.currentPage + "/" + ui.picCount);
	}
}
