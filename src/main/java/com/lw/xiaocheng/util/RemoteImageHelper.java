package com.lw.xiaocheng.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lw.xiaocheng.base.StoragePaths;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Shows remote pictures through the image loader. A picture fetched once is kept as
 * cacheDir + cacheKey + ".jpg" and later shown from there.
 */
public class RemoteImageHelper {

	public void loadImage(ImageView v, String url, int defaultResId, String cacheKey) {
		loadImage(v, url, defaultResId, false, cacheKey);
	}

	/** defaultResId -1 shows no placeholder; the flag has no effect here. */
	public void loadImage(ImageView v, String url, int defaultResId, boolean flag, final String cacheKey) {
		// The memory cache applies to both the file path and the remote url.
		DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().cacheInMemory(true);
		if (defaultResId != -1) {
			options.showImageOnLoading(defaultResId).showImageForEmptyUri(defaultResId)
					.showImageOnFail(defaultResId);
		}
		// A picture already on disk is shown from there and never fetched again, even if url has
		// changed.
		if (ImageFileUtils.isImageExists(cacheKey)) {
			ImageLoader.getInstance().displayImage("file://" + StoragePaths.cacheDir + cacheKey + ".jpg", v,
					options.build());
			return;
		}
		// Runs on the loader's thread once the fetched picture is decoded.
		options.preProcessor(new BitmapProcessor() {
			@Override
			public Bitmap process(Bitmap bitmap) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// The picture is stored re-encoded as JPEG at quality 90. A failed save is only
				// logged, and the picture is still shown.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				try {
					ImageFileUtils.saveImage(new ByteArrayInputStream(out.toByteArray()), cacheKey);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The decoded bitmap is shown unchanged, not the recompressed copy.
				return bitmap;
			}
		});
		ImageLoader.getInstance().displayImage(url, v, options.build());
	}
}
