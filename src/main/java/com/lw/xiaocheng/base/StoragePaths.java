/*
 * Two directory paths under the app's Android/data folder on external storage, each ending with a
 * separator. They are computed once when the class initialises, and because they are not final
 * they can be reassigned at run time.
 */
package com.lw.xiaocheng.base;

import android.os.Environment;

import java.io.File;

public final class StoragePaths
{
	// Path for caching data
	public static String cacheDir = Environment.getExternalStorageDirectory().toString() + File.separator + "Android/data" +  "/com.lw.xiaocheng" + "/cache/";
	
	// Path for logo images
	public static String logoDir = Environment.getExternalStorageDirectory().toString() + File.separator + "Android/data" +  "/com.lw.xiaocheng" + "/logo/";
}
