/*
 * Keeps the WalkThoughUi indicator dots in step with the pager. On selection it disables the dot
 * at currentPage, enables the dot at the new page, and records that page. Dots are children of
 * pointsLayout at the same index as the pages.
 */
package com.lw.xiaocheng.ui;

class WalkThroughPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final WalkThoughUi walkThroughUi;

	WalkThroughPageListener(WalkThoughUi walkThroughUi) {
		this.walkThroughUi = walkThroughUi;
	}

	@Override
	public void onPageSelected(int page) {
		walkThroughUi.pointsLayout.getChildAt(walkThroughUi.currentPage)
				.setEnabled(false);
		walkThroughUi.pointsLayout.getChildAt(page).setEnabled(true);
		walkThroughUi.currentPage = page;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
