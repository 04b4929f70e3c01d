/*
 * Keeps the coupon detail's photo label in step with the ViewPager: each selection stores the
 * one-based page in currentPage and shows it as current/total.
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class CouponInfoPageChangeListener implements OnPageChangeListener {
	final CouponInfoUi ui;

	CouponInfoPageChangeListener(CouponInfoUi ui) {
		this.ui = ui;
	}

	@Override
	public void onPageSelected(int index) {
		this.ui.currentPage = index + 1;
		this.ui.pageNumText.setText(this.ui.currentPage + "/"
				+ this.ui.picCount);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

}
