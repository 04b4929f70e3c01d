package com.lw.xiaocheng.ui;

class PageChangeListener implements android.support.v4.view.bt {
final SecondhandInfoUi owner;

PageChangeListener(SecondhandInfoUi context){
	owner=context;
}

	public void a(int arg0, float arg1, int arg2) {
	}
	
	public void b(int arg0) {
	}
	
	/**
	 * currentPage must name the enabled dot, and index must be a valid child of pointsLayout.
	 */
	public void a(int index) {
		// 取消圆点选中
		owner.pointsLayout.getChildAt(owner.currentPage).setEnabled(false);
		// 选中圆点
		owner.pointsLayout.getChildAt(index).setEnabled(true);
		owner.currentPage=index;
	}

}
