package com.lw.xiaocheng.ui;

class WbuyInfoPageListener implements android.support.v4.view.bt {
	final WbuyInfoUi wbuyInfoUi;

	WbuyInfoPageListener(WbuyInfoUi wbuyInfoUi) {
		this.wbuyInfoUi = wbuyInfoUi;
	}

	public void a(int position) {
		wbuyInfoUi.pointsLayout.getChildAt(wbuyInfoUi.currentPage).setEnabled(
				false);
		wbuyInfoUi.pointsLayout.getChildAt(position).setEnabled(true);
		wbuyInfoUi.currentPage = position;
	}

	public void a(int position, float offset, int offsetPixels) {
	}

	public void b(int state) {
	}
}
