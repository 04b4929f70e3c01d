/*
 * Runs on the service's handler thread and turns download results into notification updates. what
 * 0 builds an install intent for the downloaded APK, shows a sound notification that opens it,
 * then stops the service. what 1 only reposts the notification. Any other code just stops the
 * service.
 */
package com.lw.xiaocheng.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final VersionUpdateService service;

    UpdateHandler(VersionUpdateService service) {
        super();
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {

        switch(msg.what){
            case 0:
                Uri uri = Uri.fromFile(service.apkFile);
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                // This MIME type makes the system's package installer handle the file when the
                // notification is tapped.
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                // The PendingIntent is stored on the service, and the what 1 branch reuses
                // whatever value it holds.
                service.pendingIntent = PendingIntent.getActivity(service, 0, installIntent, 0);

                service.notification.defaults = Notification.DEFAULT_SOUND;
                service.notification.setLatestEventInfo(service, "晓城", "下载完成,点击安装。", service.pendingIntent);
                // Notification id 0 is used by both branches, so each post replaces the previous
                // notification.
                service.notificationManager.notify(0, service.notification);
                service.stopSelf();
                break;
            case 1:
                // This branch does not call stopSelf, so the service keeps running after this
                // message.
                service.notification.setLatestEventInfo(service, "晓城", "下载完成,点击安装。", service.pendingIntent);
                service.notificationManager.notify(0, service.notification);
                break;
            default:
                service.stopSelf();
                break;
        }
    }
}
