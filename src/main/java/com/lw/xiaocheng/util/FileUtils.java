/*
 * Measures and clears directory trees on disk and renders byte counts as text. getFolderSize walks
 * a tree recursively summing file lengths, formatSize turns the total into a one-decimal KB, MB,
 * GB or TB string, and getFormattedFileSize chains the two. deleteFile removes a tree bottom-up.
 */
package com.lw.xiaocheng.util;

import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class FileUtils {
	// 获取文件夹大小
	public static long getFolderSize(File file) {
		long size = 0;
		try {
			File[] fileList = file.listFiles();
			// listFiles gives null for a plain file or unreadable path; the catch then returns the
			// size summed so far, so a plain file passed in directly yields 0.
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size += getFolderSize(fileList[i]);
				} else {
					size += fileList[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	// 格式化单位
	public static String formatSize(double size) {
		double kiloByte = size / 1024;
		double megaByte = kiloByte / 1024;
		if (megaByte < 1.0) {
			BigDecimal temp = new BigDecimal(Double.toString(kiloByte));
			return temp.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()
					+ " KB";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1.0) {
			BigDecimal temp = new BigDecimal(Double.toString(megaByte));
			return temp.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()
					+ " MB";
		} 

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1.0) {
			BigDecimal temp = new BigDecimal(Double.toString(gigaByte));
			return temp.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()
					+ " GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()
				+ " TB";
	}

	// 删除指定文件夹下所有文件
	public static void deleteFile(String path, boolean flag) {
		if (TextUtils.isEmpty(path)) {
			return;
		}
		try {
            File file = new File(path);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i].getAbsolutePath(), true);
                }
            }
            if (flag) {
                if (!file.isDirectory()) {
                    file.delete();
                } else if (file.listFiles().length == 0) {
                    file.delete();
                }
            } 
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	public static String getFormattedFileSize(File file) {
		return formatSize(getFolderSize(file));
	}

}
