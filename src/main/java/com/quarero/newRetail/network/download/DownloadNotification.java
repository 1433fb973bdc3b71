/*
 * Posts one indeterminate progress notification as soon as it is constructed; nothing in this
 * class updates or cancels it.
 */
package com.quarero.newRetail.network.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The notification that tells the new version is downloading; it shows while the download
 * service runs.
 */
public class DownloadNotification {

    private static final String CHANNEL_ID = "app_upgrade";
    /**
     * With a fixed id, a second instance replaces the shown notification instead of adding
     * another.
     */
    private static final int NOTIFY_ID = 0x426;

    public DownloadNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 on, and there a notification needs a registered
        // channel; creating the same channel again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        // setProgress(0, 0, true) draws an indeterminate bar, because no byte counts are passed
        // here.
        manager.notify(NOTIFY_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("版本更新")
                .setContentText("正在下载新版本…")
                .setProgress(0, 0, true)
                .build());
    }
}
