package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.os.Message;

import com.lw.xiaocheng.util.PendingPhotos;

import java.io.IOException;

/**
 * Loads each pending path from index onward, rotates it by its stored angle, and appends it to
 * the bitmap list.
 */
class ImageLoadTask implements Runnable
{
	final PhotoGridAdapter2 adapter;
	
	ImageLoadTask(PhotoGridAdapter2 photoGridAdapter2)
	{
		adapter = photoGridAdapter2;
	}

	@Override
	public void run()
	{
		// The loop ends only when index reaches the path count; a path that throws an
		// IOException is removed from the list.
		while (PendingPhotos.index != PendingPhotos.paths.size()) {
			try {
				// 逐一载入位图
				String photoPath = PendingPhotos.paths.get(PendingPhotos.index);
				
				// 读取图片旋转信息，以便旋转到正确的方向
				int angle = PendingPhotos.readRotation(photoPath);
				
				// 读取求得的位图，并尝试旋转，再加入用于显示的位图列表
				Bitmap newBitmap = PendingPhotos.loadBitmap(photoPath);
				PendingPhotos.bitmaps.add(PendingPhotos.rotateBitmap(angle, newBitmap));
							
				// 完成一张的加载
				PendingPhotos.index++;
				
				// 通过Handler通知界面刷新
				Message msg = new Message();  
				
				msg.what = 1;
				adapter.handler.sendMessage(msg);

			} catch (IOException e) {
				e.printStackTrace();
				PendingPhotos.paths.remove(PendingPhotos.index);
			}
		}
		
		// 通过Handler通知界面刷新
		Message msg = new Message();  			
		// A final refresh is sent even when no new path was loaded.
		msg.what = 1;
		adapter.handler.sendMessage(msg);	
		
	}
}
