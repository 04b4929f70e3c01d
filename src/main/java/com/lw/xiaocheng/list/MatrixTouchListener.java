/*
 * Turns touches on a MatrixImageView into pans and pinch zooms by copying its image matrix,
 * changing the copy and writing it back. onTouch picks a mode on finger down (1 drag, 2 zoom, 3
 * none when the scale type is CENTER) and sends each move to drag or zoom. drag clamps translation
 * to the view edges and zoom caps scale at maxScale. On release, restoreBounds corrects the
 * result, and the view's movingListener hears when a touch starts and when it should end.
 */
package com.lw.xiaocheng.list;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class MatrixTouchListener implements View.OnTouchListener {

	final MatrixImageView imageView;

	private float lastDistance;
	/**
	 * 1 means drag, 2 zoom and 3 disabled; it is not cleared on release, only reassigned on the
	 * next down or second finger.
	 */
	private int touchMode;

	float defaultScale;
	float maxScale;

	private Matrix tempMatrix;
	/**
	 * Set by updateEdgeFlags on each down: canPanRight is false when the image's left edge is at
	 * or right of the view's left edge, and canPanLeft is false when its right edge is at or
	 * inside the view's right edge.
	 */
	boolean canPanLeft;
	boolean canPanRight;
	// 记录是否可以滑动
	boolean swipePending;

	private PointF lastPoint;


	public MatrixTouchListener(MatrixImageView imageView) {
		this.imageView = imageView;
		touchMode = 0;

		maxScale = 3f;
		defaultScale = 2f;

		tempMatrix = new Matrix();
		swipePending = false;
		lastPoint = new PointF();
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touchMode = 1;// Drag mode
				lastPoint.set(event.getX(), event.getY());
				// Must come after touchMode = 1 so that a CENTER scale type can override the mode
				// with 3.
				setupScaleType();
				notifyTouchStart();
				updateEdgeFlags();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				if (touchMode != 3) {
					touchMode = 2;// Zoom mode
					lastDistance = fingerSpacing(event);
				} else {
					// A second finger in mode 3 returns here at once, so gestureDetector never
					// receives this event.
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				restoreBounds();
				notifyTouchEnd();
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchMode == 1) {
					drag(event);
				} else if (touchMode == 2) {
					zoom(event);
				} else {
					notifyTouchEnd();
				}
				break;
		}
		return imageView.gestureDetector.onTouchEvent(event);
	}


	private void notifyTouchStart() {
		if (imageView.movingListener != null) {
			imageView.movingListener.onTouchStart();
		}
	}


	private void notifyTouchEnd() {
		if (imageView.movingListener != null) {
			imageView.movingListener.onTouchEnd();
		}
	}


	/**
	 * Image height is MSCALE_Y times fitOffsetY. Example: view 1000, image 1500, MTRANS_Y -400 and
	 * dy -200 would give -600, past the -500 limit, so dy becomes -100.
	 */
	private float constrainY(float[] values, float dy) {
		float viewHeight = imageView.getHeight();
		float scaledHeight = values[Matrix.MSCALE_Y] * imageView.fitOffsetY;

		if (scaledHeight < viewHeight) {// If image smaller then screen, then can't drag
			dy = 0;
		} else if (values[Matrix.MTRANS_Y] + dy > 0) {// If image top edge below view top edge, then move it up
			dy = -values[Matrix.MTRANS_Y];
		} else if (values[Matrix.MTRANS_Y] + dy < -(scaledHeight - viewHeight)) {// Bottom edge above view bottom edge
			dy = -(scaledHeight - viewHeight) - values[Matrix.MTRANS_Y];// Move it down
		}
		return dy;
	}


	/**
	 * Runs after constrainY, so the ratio test uses the clamped dy. A blocked move counts as
	 * sideways when |dx| times 0.4 exceeds |dy| (dx -50, dy 15 gives 20 > 15), and the listener is
	 * then told the touch ended if no pan has happened since the down.
	 */
	private float constrainX(float[] values, float dx, float dy) {
		float viewWidth = imageView.getWidth();
		if (!canPanLeft && dx < 0) {
			if (Math.abs(dx) * .4f > Math.abs(dy) && swipePending) {
				notifyTouchEnd();
			}
			dx = 0;
		} else if (!canPanRight && dx > 0) {
			if (Math.abs(dx) * .4f > Math.abs(dy) && swipePending) {
				notifyTouchEnd();
			}
			dx = 0;
		} else {
			// Once a pan is allowed, both directions open and swipePending clears, so blocked
			// moves later in this gesture no longer end the touch.
			canPanLeft = true;
			canPanRight = true;
			if (swipePending) {
				swipePending = false;
			}
			float scaledWidth = values[Matrix.MSCALE_X] * imageView.fitScale;

			if (scaledWidth < viewWidth) {// If image smaller then screen, then can't drag
				dx = 0;
			} else if (values[Matrix.MTRANS_X] + dx > 0) {// If image left edge located after view left edge, then move it left
				dx = -values[Matrix.MTRANS_X];
			} else if (values[Matrix.MTRANS_X] + dx < -(scaledWidth - viewWidth)) {// Right edge before right
				dx = -(scaledWidth - viewWidth) - values[Matrix.MTRANS_X];// Move left
			}
		}
		return dx;
	}


	public void drag(MotionEvent event) {
		if (isScaled()) {
			float dx = event.getX() - lastPoint.x;
			float dy = event.getY() - lastPoint.y;
			// Moves of 10 px or less are ignored without updating lastPoint, so slow moves add up
			// until they pass the threshold.
			if (Math.sqrt(dx * dx + dy * dy) > 10) {
				lastPoint.set(event.getX(), event.getY());
				tempMatrix.set(imageView.getImageMatrix());
				float[] values = new float[9];
				tempMatrix.getValues(values);
				dy = constrainY(values, dy);
				dx = constrainX(values, dx, dy);
				tempMatrix.postTranslate(dx, dy);
				imageView.setImageMatrix(tempMatrix);
			}
		} else {
			// At exactly the initial scale there is nothing to pan, so the listener is told the
			// touch ended.
			notifyTouchEnd();
		}
	}


	private void zoom(MotionEvent event) {
		if (event.getPointerCount() >= 2) {
			float distance = fingerSpacing(event);
			if (distance > 10f) {
				// Scale is relative to the previous sample: spacing 200 then 220 gives 1.1.
				// Storing the new spacing makes successive steps multiply to the whole pinch.
				float scale = distance / lastDistance;
				lastDistance = distance;
				tempMatrix.set(imageView.getImageMatrix());
				float[] values = new float[9];
				tempMatrix.getValues(values);
				scale = limitScale(scale, values);
				PointF zoomCenter = computeZoomCenter(scale, values);
				tempMatrix.postScale(scale, scale, zoomCenter.x, zoomCenter.y);
				imageView.setImageMatrix(tempMatrix);
			}
		}
	}


	private void updateEdgeFlags() {
		canPanLeft = true;
		canPanRight = true;
		swipePending = true;
		float[] values = new float[9];
		imageView.getImageMatrix().getValues(values);
		if (values[Matrix.MTRANS_X] >= 0) canPanRight = false;
		float scaledWidth = values[Matrix.MSCALE_X] * imageView.fitScale;
		if (values[Matrix.MTRANS_X] + scaledWidth <= imageView.getWidth()) canPanLeft = false;
	}


	private void restoreBounds() {
		// If the scale is below initialScale, the view's imageMatrix field replaces the current
		// matrix. Otherwise an image shorter than the view is centred vertically: with view height
		// 1000 and image height 600, its top moves to 200.
		if (isScaleBelowMin()) {
			tempMatrix.set(imageView.imageMatrix);
			imageView.setImageMatrix(tempMatrix);
		} else {
			float[] values = new float[9];
			imageView.getImageMatrix().getValues(values);
			float scaledHeight = values[Matrix.MSCALE_Y] * imageView.fitOffsetY;
			if (scaledHeight < imageView.getHeight()) {
				float y = (imageView.getHeight() - scaledHeight) / 2;
				if (y != values[Matrix.MTRANS_Y]) {
					tempMatrix.set(imageView.getImageMatrix());
					tempMatrix.postTranslate(0, y - values[Matrix.MTRANS_Y]);
					imageView.setImageMatrix(tempMatrix);
				}
			}
		}
	}


	private PointF computeZoomCenter(float scale, float[] values) {
		PointF zoomCenter;
		// The pivot moves only while shrinking (scale < 1) and staying at or above initialScale. x
		// becomes 0 when (width/2 - MTRANS_X) * scale < width/2, then the width when the image's
		// right edge times scale is below the width; the later test wins and y stays centred.
		if (!(values[Matrix.MSCALE_X] * scale < imageView.initialScale) && !(scale >= 1)) {
			float x = imageView.getWidth() / 2;
			float y = imageView.getHeight() / 2;
			x = (imageView.getWidth() / 2 - values[Matrix.MTRANS_X]) * scale < imageView.getWidth() / 2 ? 0 : x;
			x = (values[Matrix.MSCALE_X] * imageView.fitScale + values[Matrix.MTRANS_X]) * scale < imageView.getWidth() ? imageView.getWidth() : x;
			zoomCenter = new PointF(x, y);
		} else {
			zoomCenter = new PointF(imageView.getWidth() / 2, imageView.getHeight() / 2);
		}
		return zoomCenter;
	}


	private float limitScale(float scale, float[] values) {
		// Caps scale only from above: a current scale of 2.5 times 1.4 would be 3.5, so scale
		// becomes 3 / 2.5 = 1.2. Shrinking below the start is undone on release by restoreBounds.
		if (values[Matrix.MSCALE_X] * scale > maxScale) {
			scale = maxScale / values[Matrix.MSCALE_X];
		}
		return scale;
	}


	private boolean isScaleBelowMin() {
		float[] values = new float[9];
		imageView.getImageMatrix().getValues(values);
		return values[Matrix.MSCALE_X] < imageView.initialScale;
	}


	private boolean isScaled() {
		float[] values = new float[9];
		imageView.getImageMatrix().getValues(values);
		return values[Matrix.MSCALE_X] != imageView.initialScale;
	}


	private void setupScaleType() {
		if (imageView.getScaleType() != ImageView.ScaleType.CENTER) {
			// The image matrix only takes effect in MATRIX scale type, so any other type except
			// CENTER is switched before a transform is applied.
			imageView.setScaleType(ImageView.ScaleType.MATRIX);
		}else {
			touchMode = 3;// No dragging or zooming in this mode
		}
	}


	public void resetZoom() {
		float finalScale;
		// Toggles the zoom. A scaled image goes back to the view's imageMatrix (scale 1), and an
		// unscaled one is enlarged by defaultScale about the view centre. Both cases start from
		// imageMatrix, not from the current matrix.
		if (isScaled()) {
			finalScale = 1f;
		} else {
			finalScale = defaultScale;
		}
		tempMatrix.set(imageView.imageMatrix);
		tempMatrix.postScale(finalScale, finalScale, imageView.getWidth() / 2, imageView.getHeight() / 2);
		imageView.setImageMatrix(tempMatrix);
	}


	private float fingerSpacing(MotionEvent event) {
		float x = event.getX(1) - event.getX(0);
		float y = event.getY(1) - event.getY(0);
		return (float) Math.sqrt(x * x + y * y);
	}

}
