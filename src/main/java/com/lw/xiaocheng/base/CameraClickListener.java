/*
 * Camera button handler for the photo picker: it asks a camera app to write a JPEG into a
 * temporary folder on external storage, then closes the popup.
 */
package com.lw.xiaocheng.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.lw.xiaocheng.util.PendingPhotos;

import java.io.File;

class CameraClickListener implements View.OnClickListener {
	final PhotoPickerPopup popup;

	CameraClickListener(PhotoPickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		// When external storage is not mounted, no capture is attempted and a toast is shown
		// instead.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				// 建立缓存文件夹
				File dir = new File("/sdcard/xiaocheng/tempimg/");
				if (!dir.exists())
					dir.mkdirs();

				// 拍照图片存储路径
				String fileName = "xiaocheng"
						+ PendingPhotos.nextPhotoNumber() + ".jpg";

				// The file name embeds the value returned by PendingPhotos.nextPhotoNumber().
				Uri cameraTempFile = Uri.fromFile(new File(dir, fileName));

				// 通过摄像头拍照
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraTempFile);

				// Request code 101 marks the camera result, next to 102 used by the album button.
				popup.ui.startActivityForResult(intent, 101);

			} catch (ActivityNotFoundException e) {
				popup.ui.showToast("没有找到储存目录");
			}
		} else {
			popup.ui.showToast("没有储存卡");
		}
		// Reached on both branches, so the popup also closes when storage is missing or no camera
		// activity is found.
		popup.dismiss();
	}
}
