package com.lw.xiaocheng.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ThumbnailHelper {
	/**
	 * Writes a scaled-down, upright JPEG copy of each photo into dir and returns the copies' paths
	 * in the same order.
	 */
	public static List<String> createThumbnails(List<String> srcPaths, String dir) throws IOException {
		// mkdirs returns false when dir already exists, which is fine here.
		new File(dir).mkdirs();
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < srcPaths.size(); i++) {
			String src = srcPaths.get(i);
			// Decoded at most 1000 px a side, then turned upright by the EXIF angle.
			Bitmap b = PendingPhotos.rotateBitmap(PendingPhotos.readRotation(src), PendingPhotos.loadBitmap(src));
			// File names follow the list position, so a later run overwrites thumb0.jpg onward.
			File f = new File(dir, "thumb" + i + ".jpg");
			FileOutputStream fos = new FileOutputStream(f);
			b.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			fos.close();
			out.add(f.getPath());
		}
		return out;
	}
}
