/*
 * Draws its drawable center-cropped into a circle or a rounded rectangle, instead of the plain
 * ImageView drawing. The drawable becomes a bitmap, a matrix scales and centers it, and a
 * BitmapShader on the paint fills the shape.
 */
package com.lw.xiaocheng.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.lw.xiaocheng.Styleable;

/**
 * 圆形或圆角矩形的图片控件（属性 type：0 圆形，1 圆角；borderRadius：圆角半径）
 */
public class RoundImageView extends ImageView {

	private static final int TYPE_CIRCLE = 0;
	private static final int TYPE_ROUND = 1;

	private final int type;
	private int borderRadius;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix matrix = new Matrix();
	private final RectF rect = new RectF();

	public RoundImageView(Context context) {
		this(context, null);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RoundImageView);
		// Attribute values are in pixels. Without one, the radius is 10dp converted to pixels, and
		// type falls back to the circle.
		borderRadius = a.getDimensionPixelSize(Styleable.RoundImageView_borderRadius, dp2px(10));
		type = a.getInt(Styleable.RoundImageView_type, TYPE_CIRCLE);
		a.recycle();
	}

	/**
	 * 设置圆角半径（dp）
	 */
	public void setBorderRadius(int borderRadius) {
		// Takes dp, unlike the attribute, and redraws only when the pixel value changes.
		int px = dp2px(borderRadius);
		if (this.borderRadius != px) {
			this.borderRadius = px;
			invalidate();
		}
	}

	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int width = getWidth();
		int height = getHeight();
		// Nothing is drawn before layout or without an image. super.onDraw is never called, so the
		// shape is the only drawing.
		if (drawable == null || width == 0 || height == 0) {
			return;
		}
		Bitmap bitmap = toBitmap(drawable, width, height);
		// The larger ratio fills the view and crops the overflow. Example: a 100x100 view and a
		// 200x100 bitmap give scale 1.0 and a shift of -50, which shows the middle 100 pixels.
		float scale = Math.max(width * 1f / bitmap.getWidth(), height * 1f / bitmap.getHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate((width - bitmap.getWidth() * scale) / 2, (height - bitmap.getHeight() * scale) / 2);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		// Any type other than 1 draws the circle, with a radius of half the shorter side.
		if (type == TYPE_ROUND) {
			rect.set(0, 0, width, height);
			canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
		} else {
			canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
		}
	}

	private static Bitmap toBitmap(Drawable drawable, int width, int height) {
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables without a size, such as colors reporting -1, are rendered at the view's size.
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
