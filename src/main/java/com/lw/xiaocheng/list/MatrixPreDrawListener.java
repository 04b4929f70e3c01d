/*
 * Runs computeBaseValues at the first pre-draw, then unregisters itself so it runs only once;
 * returning true lets that draw go ahead.
 */
package com.lw.xiaocheng.list;

import android.view.ViewTreeObserver;

class MatrixPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final MatrixImageView matrixView;
	MatrixPreDrawListener(MatrixImageView matrixView){
		this.matrixView = matrixView;
	}
	@Override
	public boolean onPreDraw() {
		matrixView.computeBaseValues();
		matrixView.getViewTreeObserver().removeOnPreDrawListener(this);
		return true;
	}

};
