/*
 * Background loop that turns each path in PendingPhotos not yet loaded into a rotation-corrected
 * bitmap. It uses PendingPhotos.index as the shared cursor into paths. It sends message 1 to the
 * adapter's handler after each added picture and once more at the end.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.os.Message;

import com.lw.xiaocheng.util.PendingPhotos;

import java.io.IOException;

class PhotoLoadTask2 implements Runnable {

	final PhotoGridAdapter3 adapter;
	
	PhotoLoadTask2(PhotoGridAdapter3 adapter) {
		
		this.adapter = adapter;
	}

	@Override
	public void run() {
		
		//逐个读取尚未加载的图片并生成缩略图
		while ( PendingPhotos.index != PendingPhotos.paths.size()) {
			// On IOException the failing path is removed from the list, so the loop moves on.
			try {
				String path = PendingPhotos.paths.get(PendingPhotos.index);
			
				int degree = PendingPhotos.readRotation(path);
				
				Bitmap bitmap = PendingPhotos.loadBitmap(path);
				
				PendingPhotos.bitmaps.add(PendingPhotos.rotateBitmap(degree, bitmap));
				
				PendingPhotos.index = PendingPhotos.index + 1;
				
				Message message = new Message();
				
				message.what = 1;
				
				adapter.handler.sendMessage(message);
				
			}
			catch (IOException e) {
				e.printStackTrace();
				// index is not advanced here, so the next path slides into the same slot and is
				// tried on the next pass.
				PendingPhotos.paths.remove(PendingPhotos.index);
			}
		}
		
		// This final message triggers a refresh even when no path was pending or every path
		// failed.
		Message message = new Message();
		
		message.what = 1;
		
		adapter.handler.sendMessage(message);

	}
}
