package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.os.Message;

import com.lw.xiaocheng.util.PendingPhotos;

import java.io.IOException;

/**
 * Loads the pending paths that have no bitmap yet, in order, and sends a grid refresh after each
 * one.
 */
class PhotoLoadTask implements Runnable {
	final PhotoGridAdapter owner;
	PhotoLoadTask(PhotoGridAdapter owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		while (true) {
			// loadedCount marks the next path to decode. The loop stops once every path has a
			// bitmap.
			if (PendingPhotos.index == PendingPhotos.paths.size()) {
				break;
			}
			try {
				String path = PendingPhotos.paths.get(PendingPhotos.index);
				int req = PendingPhotos.readRotation(path);
				Bitmap bm = PendingPhotos.loadBitmap(path);
				PendingPhotos.bitmaps.add(PendingPhotos.rotateBitmap(req, bm));
				// If an IOException is thrown, the path is removed in the catch below and the loop
				// moves on to the next one.
				PendingPhotos.index++;
				Message message = new Message();
				message.what = 1;
				owner.handler.sendMessage(message);
			} catch (IOException e) {
				e.printStackTrace();
				PendingPhotos.paths.remove(PendingPhotos.index);
			}
		}
		// A final refresh is sent even when there was nothing new to load.
		Message message = new Message();
		message.what = 1;
		owner.handler.sendMessage(message);
	}
}
