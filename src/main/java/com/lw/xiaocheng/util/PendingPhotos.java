package com.lw.xiaocheng.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos picked for the publish form being filled in: their paths, the bitmaps decoded so far
 * (in path order) and how many paths are decoded (index).
 */
public final class PendingPhotos {
	private static final int MAX_SIDE = 1000;

	public static List<String> paths = new ArrayList<String>();
	public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public static int index = 0;

	public static void clear() {
		paths.clear();
		bitmaps.clear();
		index = 0;
	}

	/**
	 * The number in the next camera photo's name (xiaocheng<n>.jpg): the pending count, or the
	 * next one after it that no pending photo uses.
	 */
	public static String nextPhotoNumber() {
		int n = paths.size();
		while (paths.contains("/sdcard/xiaocheng/tempimg/xiaocheng" + n + ".jpg")) {
			n++;
		}
		return Integer.toString(n);
	}

	/** EXIF orientation of the photo in degrees. */
	public static int readRotation(String path) throws IOException {
		int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL);
		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			return 90;
		case ExifInterface.ORIENTATION_ROTATE_180:
			return 180;
		case ExifInterface.ORIENTATION_ROTATE_270:
			return 270;
		default:
			return 0;
		}
	}

	/** Decodes the photo, halving its size until both sides are at most MAX_SIDE. */
	public static Bitmap loadBitmap(String path) throws IOException {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		InputStream in = new BufferedInputStream(new FileInputStream(path));
		BitmapFactory.decodeStream(in, null, opts);
		in.close();
		int sample = 1;
		while (opts.outWidth / sample > MAX_SIDE || opts.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		in = new BufferedInputStream(new FileInputStream(path));
		Bitmap b = BitmapFactory.decodeStream(in, null, opts);
		in.close();
		return b;
	}

	public static Bitmap rotateBitmap(int degrees, Bitmap b) {
		if (b == null || degrees == 0) {
			return b;
		}
		Matrix m = new Matrix();
		m.postRotate(degrees);
		return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
	}

	/** Decodes a drawable as RGB_565 to save memory. */
	public static Bitmap loadBitmap(Context c, int resId) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		return BitmapFactory.decodeResource(c.getResources(), resId, opts);
	}

	public static void recycleBitmap(Bitmap b) {
		if (b != null && !b.isRecycled()) {
			b.recycle();
		}
	}
}
