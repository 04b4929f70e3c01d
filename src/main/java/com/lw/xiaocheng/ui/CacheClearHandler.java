/*
 * Drives cache clearing for the settings screen in two steps. Message 0 shows a progress dialog
 * and starts CacheClearThread so the file deletion runs off this handler's thread; message 1,
 * posted back by that thread, measures the cache directory again, dismisses the dialog and shows
 * the new size.
 */
package com.lw.xiaocheng.ui;

import android.os.Handler;
import android.os.Message;

import com.lw.xiaocheng.base.StoragePaths;
import com.lw.xiaocheng.util.FileUtils;

import java.io.File;

// 清除缓存：用线程操作文件
class CacheClearHandler extends Handler {
	
	final MySettingUi ui;
	
	CacheClearHandler(MySettingUi ui) {
		this.ui = ui;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				ui.showProgress("正在清除缓存...");
				new CacheClearThread(ui).start();
				break;
			case 1:
				// 重新计算缓存的大小
				File f = new File(StoragePaths.cacheDir);
				// If measuring fails, the stack trace is printed and cacheSize keeps its previous
				// value, but the dialog is still dismissed and the text still refreshed.
				try {
					ui.cacheSize = FileUtils.getFormattedFileSize(f);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				ui.dismissProgress("缓存清除成功！");
				
				// 修改UI中缓存的数值
				ui.cacheSizeView.setText(ui.cacheSize);
				break;
		}
		super.handleMessage(msg);
	}
	
}
