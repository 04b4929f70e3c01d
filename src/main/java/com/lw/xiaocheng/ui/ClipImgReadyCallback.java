/*
 * Fits the source bitmap into the clip frame once the frame is ready, then centres the scaled
 * image on the frame.
 */
package com.lw.xiaocheng.ui;

import android.widget.ImageView;

class ClipImgReadyCallback implements com.lw.xiaocheng.picutil.ActionListener {

	final ClipImgUi activity;

	ClipImgReadyCallback(ClipImgUi activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.clipView.prepare();
		int clipHeight = activity.clipView.getClipHeight();
		int clipWidth = activity.clipView.getClipWidth();
		int midX = activity.clipView.getClipLeftMargin() + (clipWidth / 2);
		int midY = activity.clipView.getClipTopMargin() + (clipHeight / 2);

		int imageWidth = activity.sourceBitmap.getWidth();
		int imageHeight = activity.sourceBitmap.getHeight();
		// Portrait and square images fit the frame width, and landscape images fit its height. For
		// example, a 1200x800 image in a 600x600 frame gets scale 600/800 = 0.75 and becomes
		// 900x600.
		float scale = (clipWidth * 1.0f) / imageWidth;
		if (imageWidth > imageHeight) {
			scale = (clipHeight * 1.0f) / imageHeight;
		}

		// 缩放图片
		activity.imageMatrix.postScale(scale, scale);

		// 将图片移动至清晰区域的中心
		float imageMidX = (imageWidth * scale) / 2;
		// The image's vertical middle includes the top bar height, so the translation moves the
		// image's centre onto the frame's centre.
		float imageMidY = activity.clipView.getCustomTopBarHeight() + (imageHeight * scale) / 2;
		activity.srcImage.setScaleType(ImageView.ScaleType.MATRIX);
		// postTranslate runs after postScale, so the offsets are in screen pixels and are not
		// scaled.
		activity.imageMatrix.postTranslate(midX - imageMidX, midY - imageMidY);

		activity.srcImage.setImageMatrix(activity.imageMatrix);
		activity.srcImage.setImageBitmap(activity.sourceBitmap);
	}

}
