/*
 * Keeps the page-indicator dots in step with the comment pager; only the dot for the current page
 * is enabled.
 */
package com.lw.xiaocheng.ui;

class CouponCommentPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final CouponCommentListUi activity;

	CouponCommentPageListener(CouponCommentListUi activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1,
			int arg2) {}

	@Override
	public void onPageSelected(int i) {
		// currentPage must already be a valid child index, because the old dot is disabled before
		// the new one is enabled.
		activity.pointLayout.getChildAt(activity.currentPage).setEnabled(false);
		activity.pointLayout.getChildAt(i).setEnabled(true);
		activity.currentPage = i;
	}
}
