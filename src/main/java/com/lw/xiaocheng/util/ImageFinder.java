/*
 * Lists device image paths from the MediaStore external images table and wraps them in an
 * ImageSelectAdapter for picking.
 */
package com.lw.xiaocheng.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lw.xiaocheng.list.ImageSelectAdapter;

import java.util.ArrayList;

public class ImageFinder {
	/**
	 * Walks the cursor from the last row back to the first, so paths come out in reverse of the
	 * provider's row order, and reads only the DATA column. Paths containing /xiaocheng after
	 * their first character are left out.
	 */
	public static ArrayList<String> queryImagePaths(Context context) {
		ArrayList<String> alPhotos = new ArrayList<String>();
		String[] proj = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATA };
		Cursor cursor = context
				.getContentResolver()
				.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj,
						null, null, null);
		int count = cursor.getCount();
		if (cursor.moveToLast()) {
			int colum_index = cursor
					.getColumnIndex(MediaStore.MediaColumns.DATA);
			do {
				String path = cursor.getString(colum_index);

				// Skip images stored in the app's own folder
				if (path.indexOf("/xiaocheng") <= 0) {
					alPhotos.add(path);
				}

			} while (cursor.moveToPrevious());
		}
		cursor.close();
		return alPhotos;
	}

	/**
	 * Builds the adapter with default display options and the given selection limit; each call
	 * runs a fresh query.
	 */
	public ImageSelectAdapter createImageAdapter(Context ac, ImageLoader aIL,
			int selectedLimit) {
		ArrayList<String> alPhotos = new ArrayList<String>();
		alPhotos = queryImagePaths(ac);
		DisplayImageOptions options = new DisplayImageOptions.Builder().build();
		return new ImageSelectAdapter(options, ac, alPhotos, aIL,
				selectedLimit);

	}
}
