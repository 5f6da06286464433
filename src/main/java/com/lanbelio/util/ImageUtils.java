/*
 * Starts the system camera to save a photo into a new file and returns that file's path, so the
 * caller can read it when the result comes back.
 */
package com.lanbelio.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;

/**
 * 图片工具。
 */
public class ImageUtils {

    /**
     * 打开相机拍照，照片写入应用缓存目录；返回照片路径，没有相机应用时返回 null。
     */
    public static String takePhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return null;
        }
        // External cache when available, else internal cache; the millisecond timestamp gives each
        // photo its own name.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File photo = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.fromFile(activity, photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return photo.getAbsolutePath();
    }
}
