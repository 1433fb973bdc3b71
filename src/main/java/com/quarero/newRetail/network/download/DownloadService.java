/*
 * Downloads the app's update APK with the Aria library and passes it to the system installer.
 * onCreate registers this object for Aria callbacks, drops any stored task for the URL, and fixes
 * the file name from the target version. Each onStartCommand then either installs a file that was
 * already downloaded or creates a download task, and Aria reports the outcome to taskComplete or
 * taskFail. onDestroy unregisters.
 */
package com.quarero.newRetail.network.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.quarero.app.common.utils.AppUtils;
import com.quarero.app.common.utils.FileUtils;
import com.quarero.app.common.utils.ToastUtils;
import com.quarero.newRetail.utils.CacheUtils;
import com.quarero.newRetail.utils.SPVersion;

import java.io.File;

import timber.log.Timber;

public class DownloadService extends Service {

    private static final String TAG = "DownloadService";

    /**
     * Read once when the class loads: if the system property is set, the APK path is appended to
     * it, and otherwise a fixed default host is used.
     */
    private static final String DOWNLOAD_URL = System.getProperty("newretail.backend") != null
            ? System.getProperty("newretail.backend") + "/appstore/superapp.apk" : "https://appstore.example/appstore/superapp.apk";

    private DownloadNotification mNotify;

    private String apkName;

    public static void startDownload(Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotify = new DownloadNotification(getApplicationContext());
        // Registration is what routes Aria's task events to the annotated taskComplete and
        // taskFail methods below, and onDestroy undoes it.
        Aria.download(this)
                .register();
        // Aria 3.8 keeps a task by id: an earlier task for this URL is dropped
        DownloadEntity entity = Aria.download(this).getFirstDownloadEntity(DOWNLOAD_URL);
        if (entity != null) {
            HttpNormalTarget target = Aria.download(this).load(entity.getId());
            Timber.tag("版本更新 onCreate").w("path：%s; 任务进度：%s",
                    entity.getFilePath(), target.getPercent());
            target.removeRecord();
        }
        // Built once per service instance, so every later start command uses the version name read
        // at creation.
        apkName = "jacSuper_v" + SPVersion.getTargetVersionName() + ".apk";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadEntity entity = Aria.download(this).getFirstDownloadEntity(DOWNLOAD_URL);
        Timber.tag("版本更新 onStartCommand").w("任务状态：%s; 任务进度：%s",
                entity == null ? null : entity.getState(), entity == null ? 0 : entity.getPercent());
        // Install directly if the APK was already downloaded
        if (SPVersion.getDownApkFlag()) {
            // The flag alone is not enough: the file must still exist under the same versioned
            // name, or a new download is created below.
            String newApkFile = CacheUtils.getDownloadCache() + File.separator + this.apkName;
            if (FileUtils.isFileExists(newApkFile)) {
                Timber.tag(TAG).w("%s，已下载完成，开始安装", this.apkName);
                AppUtils.installApp(newApkFile, getApplicationInfo().packageName + ".fileProvider");
                return super.onStartCommand(intent, flags, startId);
            }
        }

        // Saves to the same versioned path that the install shortcut above checks, so a finished
        // file is found on the next start.
        Aria.download(this).load(DOWNLOAD_URL).setFilePath(CacheUtils.getDownloadCache() + File.separator + this.apkName).create();
        return super.onStartCommand(intent, flags, startId);
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        Timber.tag(TAG).w("%s，下载完成，开始安装", this.apkName);
        // Lets the next onStartCommand install from the cache instead of downloading again, and
        // taskFail does not set it.
        SPVersion.saveDownApkFlag(true);
        AppUtils.installApp(task.getFilePath(), getApplicationInfo().packageName + ".fileProvider");
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task, Exception e) {
        Timber.tag(TAG).e(e, "%s，下载失败", this.apkName);
        ToastUtils.showShort("新版本下载失败，请稍后重试");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a started-only service that cannot be bound.
        return null;
    }

}
