/*
 * Runs on a worker thread and decodes each pending path from PendingPhotos.index onward into a
 * bitmap. It messages the adapter after each decoded bitmap and once more at the end.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.os.Message;

import com.lw.xiaocheng.util.PendingPhotos;

import java.io.IOException;

class SecondhandPhotoLoadTask implements Runnable {

	final SecondhandPhotoAdapter adapter;
	
	SecondhandPhotoLoadTask(SecondhandPhotoAdapter ua)
	{
		this.adapter=ua;
	}
	
	@Override
	public void run() {
		while (PendingPhotos.index != PendingPhotos.paths.size()) {
			String imgpath;
			try {
				// index advances on success. On an IOException the path is removed.
				imgpath = PendingPhotos.paths.get(PendingPhotos.index);
				Bitmap bitmap=PendingPhotos.loadBitmap(imgpath);
				PendingPhotos.bitmaps.add(bitmap);
				PendingPhotos.index++;
				Message msg=new Message();
				msg.what=1;
				adapter.handler.sendMessage(msg);
			} catch (IOException e) {
				e.printStackTrace();
				// Removing the failed path shrinks paths, so the loop still ends without index
				// moving. For example, with index 1 and 3 paths, a failure leaves 2 paths and
				// index still at 1.
				PendingPhotos.paths.remove(PendingPhotos.index);
			}
		}
		Message msg=new Message();
		msg.what=1;
		// This final message refreshes the grid even when no path was decoded.
		adapter.handler.sendMessage(msg);
	}

}
