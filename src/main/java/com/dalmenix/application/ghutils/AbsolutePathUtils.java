/*
 * Resolves a picked image Uri to a file path, trying each step in turn and returning at the first
 * that works. Missing input or an unknown scheme gives null, and a file or scheme-less Uri gives
 * its path. A content Uri gives the media DATA column, or else a copy written into the app cache
 * directory.
 */
package com.dalmenix.application.ghutils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 由选图返回的 Uri 得到文件路径：file:// 直接取路径，content:// 先查 DATA 列，查不到时复制到缓存目录。
 */
public class AbsolutePathUtils {

    public static String getAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                // Only the first row is read. A missing column (index -1) or a null value falls
                // through to copying.
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index >= 0 && cursor.getString(index) != null) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                // 没有 DATA 列时复制文件
            } finally {
                // The cursor is closed on every content path, including the early return with the
                // DATA value.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return copyToCache(context, uri);
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // Each call writes a new file named from the current milliseconds with a .jpg ending,
        // whatever the content type.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream may return null, in which case no file is written.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // The copy runs in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while opening, reading or writing makes the caller get null instead of a
            // path.
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
