/*
 * Keeps the row of indicator dots under a pager in step with the page shown. On each page
 * selection the previously enabled dot is disabled, the new one enabled, and the new index is
 * stored back into the screen's selectedPoint; the scroll callbacks do nothing.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;

// 页面切换监听器
class BlogCommentPageListener implements ViewPager.OnPageChangeListener {
	
	final BlogCommentListUi ui;
	
	BlogCommentPageListener(BlogCommentListUi ui) {
		this.ui = ui;
	}
	
	/**
	 * 当页面被选中的时候回调
	 */
	@Override
	public void onPageSelected(int position) {
		// 取消上一个圆点的选中状态
		ui.pointsLayout.getChildAt(ui.selectedPoint).setEnabled(false);
		
		// 选中当前的圆点
		ui.pointsLayout.getChildAt(position).setEnabled(true);
		
		// 记录当前位置
		ui.selectedPoint = position;
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

}
