/*
 * Updates the "page/total" indicator text on the building-info screen whenever the pager settles
 * on a new page; the scroll callbacks do nothing.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;

class BuildInfoPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final NewBuildInfoUi ui;
	
	BuildInfoPageChangeListener(NewBuildInfoUi ui) {
		this.ui = ui;
	}
	
	/**
	 * 当页面被选中的时候回调
	 */
	@Override
	public void onPageSelected(int position) {
		// The pager reports a zero-based position but the indicator is one-based, so position 0
		// with a pageCount of 5 shows "1/5".
		ui.currentPage = position + 1;
		// 设置页面指示器：第几页/共几页
		ui.pageIndexText.setText(new StringBuilder(String.valueOf(ui.currentPage)).append("/")
				.append(ui.pageCount).toString());
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

}
