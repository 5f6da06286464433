/*
 * Converts between Bitmaps and Base64 text using Android's Base64 codec.
 */
package com.lanbelio.algorithm.base64;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片与 Base64 字符串互转。
 */
public class Base64Utils {

    /**
     * 支持带 data:image/...;base64, 前缀的字符串；无法解码时返回 null。
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        if (base64Data == null) {
            return null;
        }
        String data = base64Data.trim();
        // Strips one pair of surrounding double quotes; the length check stops a lone quote
        // character from being cut down to nothing.
        if (data.startsWith("\"") && data.endsWith("\"") && data.length() > 1) {
            data = data.substring(1, data.length() - 1);
        }
        // Everything up to and including the first "base64," is dropped, so
        // "data:image/png;base64,<payload>" becomes "<payload>".
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Invalid Base64 returns null through the catch, and bytes that are not an image make
            // decodeByteArray return null as well.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Always JPEG at quality 100, so any alpha channel is lost; NO_WRAP keeps line breaks out
        // of the result.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
