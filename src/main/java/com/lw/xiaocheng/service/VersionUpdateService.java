/*
 * Downloads an APK in the background while showing its progress in a status-bar notification.
 * onStartCommand reads a title resource id from the intent, uses its text to name a file in the
 * download folder on external storage, and posts a notification at 0% that opens MainActivityUi.
 * It then starts a thread running DownloadTask with this service. downloadFile uses
 * notificationManager, notification and pendingIntent, so onStartCommand must set them first.
 */
package com.lw.xiaocheng.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.util.AppConfig;
import com.lw.xiaocheng.ui.MainActivityUi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VersionUpdateService extends Service{
    /**
     * Resource id of a string whose text, plus ".apk", names the downloaded file; the default is 0
     * when the intent has no "titleId" extra.
     */
    private int titleId = 0;
    File apkDir = null;
    File apkFile = null;
    NotificationManager notificationManager = null;
    Notification notification = null;
    private Intent launchIntent = null;
    PendingIntent pendingIntent = null;

    @SuppressLint("HandlerLeak")
    Handler updateHandler = new UpdateHandler(this);

    /**
     * Copies the response body into file, overwriting it, in 4096-byte chunks, and returns the
     * number of bytes written; a 404 throws before the file is opened.
     */
    public long downloadFile(String url,File file) throws Exception{
        long totalRead = 0;
        HttpURLConnection urlConn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try{
            URL apkUrl = new URL(url);
            urlConn = (HttpURLConnection) apkUrl.openConnection();
            urlConn.setRequestProperty("User-Agent", "PacificHttpClient");
            urlConn.setConnectTimeout(10000);
            urlConn.setReadTimeout(20000);

            // The server-reported length is the denominator for every percentage below.
            final int contentLength = urlConn.getContentLength();
            if(urlConn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND){
                throw new Exception("fail!");
            }
            is = urlConn.getInputStream();
            fos = new FileOutputStream(file, false);

            byte[] buffer = new byte[4096];
            int readSize = 0;
            int notifyCount = 0;
            while( (readSize = is.read(buffer)) > 0 ){
                fos.write(buffer, 0, readSize);
                totalRead = totalRead + readSize;

                // 进度每增加约10%更新一次通知
                if (notifyCount == 0 || ((int)(totalRead * 100 / contentLength) - 1 > notifyCount)) {
                    notifyCount = notifyCount + 10;
                    notification.setLatestEventInfo(this, "正在下载", (int)(totalRead*100/contentLength) + "%", pendingIntent);
                    notificationManager.notify(0, notification);
                }
            }
        }finally{
            // Runs even when the copy throws, so the connection and both streams are released on
            // failure too.
            if(urlConn != null)
                urlConn.disconnect();
            if(is != null)
                is.close();
            if(fos != null)
                fos.close();
        }
        return totalRead;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        titleId = intent.getIntExtra("titleId", 0);

        // If external storage is not mounted, apkDir and apkFile stay null.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            apkDir = new File(Environment.getExternalStorageDirectory(), AppConfig.downloadDir);
            apkFile = new File(apkDir.getPath(),getResources().getString(titleId)+".apk");
        }

        notificationManager = (NotificationManager)this.getSystemService(NOTIFICATION_SERVICE);

        notification = new Notification();

        launchIntent = new Intent(this,MainActivityUi.class);
        pendingIntent = PendingIntent.getActivity(this, 0,launchIntent,0);

        notification.icon = R.drawable.icon;
        notification.tickerText = "开始下载";
        notification.setLatestEventInfo(this, "晓城","0%", pendingIntent);
        // Id 0 is reused by downloadFile, so progress updates replace this notification.
        notificationManager.notify(0, notification);

        Thread downLoadThread = new Thread(new DownloadTask(this));
        downLoadThread.start();

        // A restart after the process dies gets the same intent back, so titleId is there again.
        return START_REDELIVER_INTENT;
    }
}
