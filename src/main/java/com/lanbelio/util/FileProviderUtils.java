/*
 * Turns a File into a Uri for handing to other apps: a FileProvider content Uri on Android 7.0 and
 * later, otherwise a plain file Uri.
 */
package com.lanbelio.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件 Uri：Android 7.0 起经由 FileProvider（authority 为 包名.fileprovider）。
 */
public class FileProviderUtils {

    public static Uri fromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (IllegalArgumentException e) {
                // 未声明 FileProvider 时退回文件 Uri
            }
        }
        return Uri.fromFile(file);
    }
}
