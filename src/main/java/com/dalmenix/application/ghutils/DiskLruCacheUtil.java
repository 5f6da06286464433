/*
 * Stores objects as JSON strings in Glide's DiskLruCache, with one cache per directory name under
 * cacheDir/gh_cache, each capped at 10 MB. Opened caches are kept in a static map and reused.
 * cache and getCache both derive the entry name from the key and the parameters sorted by name, so
 * the same parameters in any order reach the same entry. Failures are swallowed: cache does
 * nothing and getCache returns null.
 */
package com.dalmenix.application.ghutils;

import android.content.Context;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口数据的磁盘缓存：按 目录 + 键 + 参数 保存 JSON，下次启动先显示缓存再刷新。
 */
public class DiskLruCacheUtil {

    /**
     * 10 * 1024 * 1024 = 10485760 bytes per directory.
     */
    private static final long MAX_SIZE = 10 * 1024 * 1024;
    private static final Gson gson = new Gson();
    private static final Map<String, DiskLruCache> caches = new HashMap<>();

    /**
     * Synchronized so that concurrent callers share one open cache per directory; a cache found
     * closed is opened again and replaces the map entry.
     */
    private static synchronized DiskLruCache open(Context context, String dirName) throws IOException {
        DiskLruCache cache = caches.get(dirName);
        if (cache == null || cache.isClosed()) {
            File dir = new File(context.getCacheDir(), "gh_cache" + File.separator + dirName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // App version 1 with one value per entry, which is why reads and writes use index 0.
            cache = DiskLruCache.open(dir, 1, 1, MAX_SIZE);
            caches.put(dirName, cache);
        }
        return cache;
    }

    /**
     * 键与参数（按参数名排序）合成的 MD5，满足 DiskLruCache 的键格式。
     */
    private static String toKey(String key, Map<String, ?> params) {
        StringBuilder sb = new StringBuilder(key == null ? "" : key);
        if (params != null) {
            // TreeMap orders entries by name, so {b=2, a=1} and {a=1, b=2} both build
            // "key&a=1&b=2" before hashing.
            for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
                sb.append('&').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The 16-byte digest becomes 32 lowercase hex characters.
            byte[] bytes = digest.digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // If hashing fails, the decimal hashCode is used with the minus sign replaced, so -123
            // becomes "_123".
            return String.valueOf(sb.toString().hashCode()).replace('-', '_');
        }
    }

    /**
     * 保存数据；失败时忽略。
     */
    public static void cache(Context context, String dirName, String key, Map<String, ?> params, Object data) {
        if (context == null || data == null) {
            return;
        }
        DiskLruCache.Editor editor = null;
        try {
            DiskLruCache cache = open(context, dirName);
            editor = cache.edit(toKey(key, params));
            // edit returns null while another edit of the same entry is open, and this write is
            // then skipped.
            if (editor == null) {
                return;
            }
            editor.set(0, gson.toJson(data));
            editor.commit();
            // flush writes the cache journal to disk right after the commit.
            cache.flush();
        } catch (Exception e) {
            if (editor != null) {
                // Discards a half-written value so the entry is not left open.
                editor.abortUnlessCommitted();
            }
        }
    }

    /**
     * 读取缓存，没有或无法解析时返回 null。
     */
    public static <T> T getCache(Context context, String dirName, String key, Map<String, ?> params, Class<T> clazz) {
        if (context == null) {
            return null;
        }
        try {
            DiskLruCache.Value value = open(context, dirName).get(toKey(key, params));
            if (value == null) {
                return null;
            }
            // A value that Gson cannot parse into clazz ends in the catch and returns null.
            return gson.fromJson(value.getString(0), clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
