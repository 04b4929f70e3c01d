/*
 * Holds process-wide static version state, a status code and a Version set together by
 * setVersionInfo, plus the download folder under external storage.
 */
package com.lw.xiaocheng.util;

import android.os.Environment;

import com.lw.xiaocheng.model.Version;

import java.io.File;

public class AppConfig {
	public static int status = 0;
	public static Version version = null;
	public static String downloadDir = Environment.getExternalStorageDirectory().toString() + File.separator + "Download/App/";	

	public static void setVersionInfo(int s, Version v) {
		status = s;
		version = v;
	}

}
