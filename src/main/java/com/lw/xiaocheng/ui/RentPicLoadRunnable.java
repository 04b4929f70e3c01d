/*
 * Runs on a worker thread and turns each pending path into a rotated bitmap. Each one is appended
 * to bitmaps, index is advanced, and code 1 is posted; code 1 is posted once more at the end.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.os.Message;

import com.lw.xiaocheng.util.PendingPhotos;

import java.io.IOException;

class RentPicLoadRunnable implements Runnable {
	final RentPicAdapter adapter;

	RentPicLoadRunnable(RentPicAdapter adapter) {
		this.adapter = adapter;
	}

	public void run() {
		while (true) {
			if (PendingPhotos.index == PendingPhotos.paths.size()) {
				break;
			}
			String path = PendingPhotos.paths.get(PendingPhotos.index);
			Bitmap bm;
			try {
				int degree = PendingPhotos.readRotation(path);
				bm = PendingPhotos.loadBitmap(path);
				bm = PendingPhotos.rotateBitmap(degree, bm);
				PendingPhotos.bitmaps.add(bm);
				PendingPhotos.index++;
				Message msg;
				msg = new Message();
				msg.what = 1;
				adapter.refreshHandler.sendMessage(msg);
			} catch (IOException e) {
				e.printStackTrace();
				// On an IOException the path is removed and index stays the same, so the next path
				// moves into that slot and the loop goes on.
				PendingPhotos.paths.remove(PendingPhotos.index);
			}
		}

		// 当执行完这个循环 将会执行这一句
		Message msg;
		msg = new Message();
		msg.what = 1;
		adapter.refreshHandler.sendMessage(msg);
	}
}
