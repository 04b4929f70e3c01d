/*
 * Keeps the page dots in step with the pager. On each page selection, the old dot is disabled, the
 * new one is enabled and currentPage is updated.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;

class ModulePageChangeListener implements ViewPager.OnPageChangeListener {
	final ModuleUi owner;

	ModulePageChangeListener(ModuleUi owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// currentPage must still hold the previous index here; updating it first would leave the
		// old dot enabled.
		owner.pointsLayout.getChildAt(owner.currentPage).setEnabled(false);
		owner.pointsLayout.getChildAt(position).setEnabled(true);
		owner.currentPage = position;
	}
}
