/*
 * Deletes the cache directory's files on a background thread, then posts message 1 to the settings
 * screen's handler7, which CacheClearHandler treats as the completion step.
 */
package com.lw.xiaocheng.ui;

import com.lw.xiaocheng.base.StoragePaths;
import com.lw.xiaocheng.util.FileUtils;

// 清除线程
class CacheClearThread extends Thread {
	
	final MySettingUi ui;
	
	CacheClearThread(MySettingUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void run() {
		// 删除缓存目录下的文件
		FileUtils.deleteFile(StoragePaths.cacheDir, true);
		// 延时1秒后通知清除完成
		ui.handler7.sendEmptyMessageDelayed(1, 1000);
	}
	
}
