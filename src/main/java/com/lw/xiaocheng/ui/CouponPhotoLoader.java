/*
 * Runs off the UI thread. It decodes each pending path from PendingPhotos.index onward, rotates
 * the bitmap and appends it to PendingPhotos.bitmaps. After each photo, and once more at the end,
 * it sends what 1 to the adapter's handler.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.os.Message;

import com.lw.xiaocheng.util.PendingPhotos;

import java.io.IOException;

class CouponPhotoLoader implements Runnable {
	final CouponPhotoAdapter adapter;

	CouponPhotoLoader(CouponPhotoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		while (true) {
			if (PendingPhotos.index == PendingPhotos.paths.size()) {
				break;
			}
			try {
				String path = (String) PendingPhotos.paths.get(PendingPhotos.index);
				Bitmap bm = null;

				// The rotation is read from the file before decoding so that rotateBitmap can
				// apply it to the loaded bitmap.
				int degree = PendingPhotos.readRotation(path);
				bm = PendingPhotos.loadBitmap(path);
				bm = PendingPhotos.rotateBitmap(degree, bm);
				PendingPhotos.bitmaps.add(bm);
				// index advances here on success; an IOException removes the path in the catch below,
				// so the loop moves on.
				PendingPhotos.index++;

				Message message = new Message();
				message.what = 1;
				adapter.handler.sendMessage(message);

			} catch (IOException e) {
				e.printStackTrace();
				PendingPhotos.paths.remove(PendingPhotos.index);
			}
		}
		// This final message also redraws the grid when no paths were left to load.
		Message m2 = new Message();
		m2.what = 1;
		adapter.handler.sendMessage(m2);
	}
}
