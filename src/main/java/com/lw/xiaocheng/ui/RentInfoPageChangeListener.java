package com.lw.xiaocheng.ui;

import android.support.v4.view.bt;

class RentInfoPageChangeListener implements bt {
	final RentInfoUi infoUi;
	RentInfoPageChangeListener(RentInfoUi ui) {
		infoUi = ui;
	}
	public void a(int i, float f0, int j) {

	}
	/**
	 * The pager index i starts at 0, while the counter shows 1-based text. For example, i=2 with
	 * picCount 5 shows "3/5".
	 */
	public void a(int i) {
		infoUi.pageIndex = i + 1;
		infoUi.viewNum.setText((new StringBuilder(String.valueOf(infoUi.pageIndex))).append("/").append(infoUi.picCount).toString());

	}
	public void b(int i) {

	}

}
