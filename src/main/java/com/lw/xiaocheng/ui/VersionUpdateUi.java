/*
 * Opens full screen, reads the server version from the intent and starts ApkDownloadTask at once
 * to fetch the new APK. installApk hands a saved file to the system package installer, and it
 * closes this screen whether or not the file exists.
 */
package com.lw.xiaocheng.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import com.lw.xiaocheng.base.BaseUi;
import com.lw.xiaocheng.util.AppConfig;

import java.io.File;

public class VersionUpdateUi extends BaseUi {
	int serverVersion = -1;
	/**
	 * Task arguments are the download URL built from the configured APK path, the target directory
	 * and the file name; they are built at field initialization, so AppConfig.version must already
	 * be set when this activity is created.
	 */
	String[] downloadUrls={"http://app-host.example/app/"+AppConfig.version.getApkpath(),AppConfig.downloadDir,"xiaocheng.apk"};
	void installApk(String apkPath) {
		File file = new File(apkPath);
		if (file.exists()) {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction("android.intent.action.VIEW");
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			startActivity(intent);			
		} else {
			showToast("安装包不存在！");			
		}
		this.closeSelf();
	}
	/**
	 * 初始化
	 */
	private void readServerVersion() {		
		Intent intent = getIntent();
		if (null != intent) {
			Bundle bundle = getIntent().getExtras();
			// -1 marks an unknown version, and serverVersion also stays -1 when there is no
			// intent.
			serverVersion=bundle.getInt("serverversion", -1);
		}
	}

	private void startDownload() {
		new ApkDownloadTask(this).execute(this.downloadUrls);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 全屏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.readServerVersion();
		startDownload();		
	}
		
}
