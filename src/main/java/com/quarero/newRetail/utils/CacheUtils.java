/*
 * Builds and hands out the app's storage folders: a root chosen by SD card state, with image,
 * picture, download and crash folders under it, plus glide and photo folders and named single
 * files under the external cache directory. Every getter passes its folder or file through
 * FileUtils before returning it, and sendUpdateBroadcast asks the media scanner to index a saved
 * file.
 */
package com.quarero.newRetail.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.quarero.app.common.BaseApp;
import com.quarero.app.common.utils.FileUtils;
import com.quarero.app.common.utils.SDCardUtils;

import java.io.File;

public class CacheUtils {

    /*程序内部缓存*/
    public static File getAppCache(){
        File rootDir;
        // The root sits under external storage when the SD card is usable, else under the app's
        // internal files directory. Both are named by the package name.
        if (SDCardUtils.isSDCardEnable()) {
            // SD卡根目录下以包名命名的目录
            rootDir = new File(Environment.getExternalStorageDirectory(), BaseApp.getInstance().getPackageName());
        } else {
            // 应用内部文件目录下以包名命名的目录
            rootDir = new File(BaseApp.getInstance().getFilesDir(), BaseApp.getInstance().getPackageName());
        }
        // The result of createOrExistsDir is not checked, so the File comes back even if the
        // folder could not be made.
        FileUtils.createOrExistsDir(rootDir);
        return rootDir;

    }

    /*image 默认存储 为glide形式 */
    public static File getImageCache(){
        // Unlike getAppCache, this sits on getExternalCacheDir with no internal-storage branch, so
        // it follows external storage only; the photo folder below does the same.
        File dir = new File(BaseApp.getInstance().getExternalCacheDir(), "glide");
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    // 拍照缓存  内部缓存
    public static File getCameraCache(){
        // Calls getAppCache first, so the root folder is ensured before the child; picture,
        // download and crash follow the same order.
        File dir = new File(getAppCache(), "image");
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    // 单张图片bitmap缓存
    public static File getPicturesCache(){
        File dir = new File(getAppCache(),"picture");
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    // 单张图片bitmap压缩缓存  图片压缩
    public static File getImageCompressCache(){
        File dir = new File(BaseApp.getInstance().getExternalCacheDir(), "photo");
        FileUtils.createOrExistsDir(dir);
        return dir;
    }
    public static File getDownloadCache(){
        File dir = new File(getAppCache(), "download");
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    public static File getCrashCache(){
        File dir = new File(getAppCache(), "crash");
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    public static void sendUpdateBroadcast(File file){
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        BaseApp.getInstance().sendBroadcast(intent);
    }

    public static File getUserInfoFile(String fileName){
        File file = new File(BaseApp.getInstance().getExternalCacheDir(),fileName);
        FileUtils.createFileByDeleteOldFile(file);
        return file;
    }
}
