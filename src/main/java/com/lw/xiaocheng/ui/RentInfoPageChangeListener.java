/*
 * Keeps the photo counter in step with the pager. Selecting page i shows i+1 over picCount, so
 * page 0 of 5 pictures reads "1/5".
 */
package com.lw.xiaocheng.ui;

import android.support.v4.view.ViewPager;

class RentInfoPageChangeListener implements ViewPager.OnPageChangeListener {
	final RentInfoUi infoUi;
	RentInfoPageChangeListener(RentInfoUi ui) {
		infoUi = ui;
	}
	public void onPageScrolled(int i, float f0, int j) {

	}
	public void onPageSelected(int i) {
		infoUi.pageIndex = i + 1;
		infoUi.viewNum.setText((new StringBuilder(String.valueOf(infoUi.pageIndex))).append("/").append(infoUi.picCount).toString());

	}
	public void onPageScrollStateChanged(int i) {

	}

}
