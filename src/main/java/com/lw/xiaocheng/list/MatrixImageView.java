/*
 * An ImageView on a black background that records how its bitmap is fitted, as a base for touch
 * zooming and panning. Both constructors attach a MatrixTouchListener and a GestureDetector built
 * on MatrixGestureListener. setImageBitmap lays the image out with FIT_CENTER, then
 * computeBaseValues reads the fitted matrix, waiting for a MatrixPreDrawListener if the view has
 * no width yet. Listeners set through the two setters are kept in fields.
 */
package com.lw.xiaocheng.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.ImageView;

public class MatrixImageView extends ImageView {

	/**
	 * Working copy of the shown matrix, seeded from getImageMatrix in computeBaseValues.
	 */
	Matrix imageMatrix = new Matrix();
	GestureDetector gestureDetector;
	TouchStateListener movingListener;
	Resettable tapListener;
	float initialScale;
	float fitScale;
	float fitOffsetY;

	public MatrixImageView(Context context) {
		super(context, null);
		MatrixTouchListener touchListener = new MatrixTouchListener(this);
		this.setOnTouchListener(touchListener);

		this.gestureDetector = new GestureDetector(getContext(),
				new MatrixGestureListener(this, touchListener));
		setBackgroundColor(Color.BLACK);
		setScaleType(ScaleType.FIT_CENTER);

	}

	public MatrixImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		MatrixTouchListener touchListener = new MatrixTouchListener(this);
		this.setOnTouchListener(touchListener);

		this.gestureDetector = new GestureDetector(getContext(),
				new MatrixGestureListener(this, touchListener));
		setBackgroundColor(Color.BLACK);
		setScaleType(ScaleType.FIT_CENTER);

	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// Reset to FIT_CENTER so the fitted matrix for the new bitmap is the one read afterwards.
		setScaleType(ScaleType.FIT_CENTER);
		super.setImageBitmap(bm);
		// A width of 0 means no layout yet, so the fitted matrix is read at the first pre-draw
		// instead.
		if (getWidth() == 0) {
			getViewTreeObserver().addOnPreDrawListener(
					new MatrixPreDrawListener(this));
		} else {
			computeBaseValues();
		}
	}

	/**
	 * Records the scale and offsets of the image as it is fitted in the view.
	 */
	final void computeBaseValues() {
		imageMatrix.set(getImageMatrix());

		float[] values = new float[9];
		imageMatrix.getValues(values);

		// A view 1080 pixels wide showing the image at scale 0.5 gives 2160.
		fitScale = getWidth() / values[0];
		// A view 1920 high with y offset 460 and scale 0.5 gives (1920 - 920) / 0.5 = 2000.
		fitOffsetY = (getHeight() - 2 * values[Matrix.MTRANS_Y])
				/ values[Matrix.MSCALE_Y];
		initialScale = values[Matrix.MSCALE_X];
	}

	public void setOnMovingListener(TouchStateListener listener) {
		this.movingListener = listener;
	}

	public void setOnSingleTapListener(Resettable listener) {
		this.tapListener = listener;
	}

}
