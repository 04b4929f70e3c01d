package com.lw.xiaocheng.list;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 双击缩放/还原，单击通知监听器
 */
class MatrixGestureListener extends GestureDetector.SimpleOnGestureListener {

	final MatrixImageView view;
	private final MatrixTouchListener touchListener;

	MatrixGestureListener(MatrixImageView view, MatrixTouchListener touchListener) {
		this.view = view;
		this.touchListener = touchListener;
	}

	/**
	 * Claiming the down event keeps the rest of the gesture arriving, so taps and double taps can
	 * be detected.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Zoom state belongs to the touch listener, and a double tap delegates to it.
		touchListener.resetZoom();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// A tap listener is optional.
		if (view.tapListener != null) {
			view.tapListener.reset();
		}
		return true;
	}
}
