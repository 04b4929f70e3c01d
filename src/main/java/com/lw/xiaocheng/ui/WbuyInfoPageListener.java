/*
 * Keeps WbuyInfoUi's indicator dots in step with its pager. It disables the dot at currentPage,
 * enables the dot at the newly selected position, then stores that position. Dots match pages by
 * child index.
 */
package com.lw.xiaocheng.ui;

class WbuyInfoPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final WbuyInfoUi wbuyInfoUi;

	WbuyInfoPageListener(WbuyInfoUi wbuyInfoUi) {
		this.wbuyInfoUi = wbuyInfoUi;
	}

	public void onPageSelected(int position) {
		wbuyInfoUi.pointsLayout.getChildAt(wbuyInfoUi.currentPage).setEnabled(
				false);
		wbuyInfoUi.pointsLayout.getChildAt(position).setEnabled(true);
		wbuyInfoUi.currentPage = position;
	}

	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
