/*
 * Moves the enabled dot of the info screen's pointsLayout to the selected pager page and stores
 * that page in currentPage. Going from page 0 to page 2, it disables dot 0 and enables dot 2.
 */
package com.lw.xiaocheng.ui;

class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
final SecondhandInfoUi owner;

PageChangeListener(SecondhandInfoUi context){
	owner=context;
}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	
	public void onPageScrollStateChanged(int arg0) {
	}
	
	public void onPageSelected(int index) {
		// 取消圆点选中
		owner.pointsLayout.getChildAt(owner.currentPage).setEnabled(false);
		// 选中圆点
		owner.pointsLayout.getChildAt(index).setEnabled(true);
		owner.currentPage=index;
	}

}
