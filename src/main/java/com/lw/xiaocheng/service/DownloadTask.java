/*
 * Background job that makes sure the APK directory and file exist, then downloads the update APK
 * into that file. It reports back through the service's handler: what 0 after a download of more
 * than zero bytes, what 1 on any exception.
 */
package com.lw.xiaocheng.service;

import android.os.Message;

import com.lw.xiaocheng.util.AppConfig;

class DownloadTask implements Runnable {
    final VersionUpdateService service;
    Message message;

    DownloadTask(VersionUpdateService service) {
        this.service = service;
        // The message is obtained once, when the task is built, and is sent at most once per run.
        message = service.updateHandler.obtainMessage();
    }

    @Override
    public void run() {
        // 0 is the success code. The catch overwrites it with 1.
        message.what = 0;
        try{
            // 判断文件目录是否存在
            if (!service.apkDir.exists()) {
                service.apkDir.mkdirs();
            }
            if (!service.apkFile.exists()) {
                service.apkFile.createNewFile();
            }
            long downloadSize = service.downloadFile("http://updates.example/app/" + AppConfig.version.getApkpath(),service.apkFile);
            // A size of zero or less sends no message at all, so the handler is never told.
            if (downloadSize > 0) {
                // 下载成功
                service.updateHandler.sendMessage(message);
            }
        }catch(Exception e){
            e.printStackTrace();
            message.what = 1;
            service.updateHandler.sendMessage(message);
        }
    }
}
