package com.lw.xiaocheng.picutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 头像裁剪框：顶部栏以下居中的正方形，框外半透明遮罩
 */
public class ClipView extends View {

	private final Paint maskPaint = new Paint();
	private final Paint borderPaint = new Paint();
	private int customTopBarHeight;
	private int clipLeftMargin;
	private int clipTopMargin;
	private int clipWidth;
	private int clipHeight;
	private ActionListener drawCompleteListener;

	public ClipView(Context context) {
		super(context);
		// Alpha 0xaa, about 67%, over black.
		maskPaint.setColor(0xaa000000);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
		// 2 dp in pixels. For example, density 3 gives a 6 px stroke.
		borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
	}

	public void setCustomTopBarHeight(int height) {
		customTopBarHeight = height;
	}

	public int getCustomTopBarHeight() {
		return customTopBarHeight;
	}

	/**
	 * 按视图大小计算裁剪框位置：边长为可用区域短边的 3/4
	 */
	public void prepare() {
		int width = getWidth();
		int height = getHeight() - customTopBarHeight;
		clipWidth = Math.min(width, height) * 3 / 4;
		clipHeight = clipWidth;
		clipLeftMargin = (width - clipWidth) / 2;
		clipTopMargin = customTopBarHeight + (height - clipHeight) / 2;
	}

	public int getClipLeftMargin() {
		return clipLeftMargin;
	}

	public int getClipTopMargin() {
		return clipTopMargin;
	}

	public int getClipWidth() {
		return clipWidth;
	}

	public int getClipHeight() {
		return clipHeight;
	}

	/**
	 * 首次绘制完成后回调一次
	 */
	public void addOnDrawCompleteListener(ActionListener listener) {
		// There is a single slot, so a new listener replaces the previous one.
		drawCompleteListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Recomputed on every draw so the box follows size changes. The getters read 0 until
		// prepare has run.
		prepare();
		int width = getWidth();
		int right = clipLeftMargin + clipWidth;
		int bottom = clipTopMargin + clipHeight;
		// Four strips mask everything outside the box below the top bar. The bar area is left
		// unmasked.
		canvas.drawRect(0, customTopBarHeight, width, clipTopMargin, maskPaint);
		canvas.drawRect(0, clipTopMargin, clipLeftMargin, bottom, maskPaint);
		canvas.drawRect(right, clipTopMargin, width, bottom, maskPaint);
		canvas.drawRect(0, bottom, width, getHeight(), maskPaint);
		canvas.drawRect(clipLeftMargin, clipTopMargin, right, bottom, borderPaint);
		if (drawCompleteListener != null) {
			ActionListener listener = drawCompleteListener;
			// Cleared before the call, so it fires once and the listener may register again.
			drawCompleteListener = null;
			listener.onAction();
		}
	}
}
