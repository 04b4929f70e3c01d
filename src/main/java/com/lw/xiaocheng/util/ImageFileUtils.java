/*
 * Manages JPEG files in the cache folder named by StoragePaths: saveImage writes a stream to
 * name.jpg, isImageExists checks for that file, and deleteContents clears any directory tree.
 */
package com.lw.xiaocheng.util;

import com.lw.xiaocheng.base.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageFileUtils {
	/**
	 * Deletes children depth-first and leaves dir itself; for a plain file the recursive call
	 * returns at once because listFiles is null. Exceptions from delete are ignored.
	 */
	public static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		{
			for (File file : files) {
				if (file.isDirectory()) {
					deleteContents(file);
					try {
						file.delete();
					} catch (Exception e) {
					}

				} else {

					if (!file.exists())
						continue;
					deleteContents(file);
					try {
						file.delete();
					} catch (Exception e) {
					}
				}
			}
		}

	}

	/**
	 * 保存图片
	 * 
	 * @param is
	 *            输入流
	 * @param imageName
	 *            图片名
	 * @throws java.io.IOException
	 */
	public static void saveImage(InputStream is, String imageName)
			throws IOException {
		// Creates the cache folder if missing; the stream is copied in 1024-byte chunks and not
		// closed here, so the caller owns is.
		File imageDirectory = new File(StoragePaths.cacheDir);
		if (!imageDirectory.exists()) {
			imageDirectory.mkdirs();
		}
		File file = new File(imageDirectory, imageName +".jpg");
		FileOutputStream fos = new FileOutputStream(file);
		byte buffer[] = new byte[1024];
		int length = 0;
		while ((length = is.read(buffer)) != -1) {
			fos.write(buffer, 0, length);
		}
		fos.close();
	}

	/**
	 * 判断图片是否存在
	 */
	public static boolean isImageExists(String imageName) {
		// Joins by plain concatenation, unlike saveImage, so cacheDir must end with a separator
		// for both to name the same file.
		File file = new File(StoragePaths.cacheDir + imageName + ".jpg");
		return file.exists();
	}
}
