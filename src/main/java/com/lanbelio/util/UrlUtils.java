/*
 * Static helpers that read, add, replace and remove query parameters of a URL string, using the
 * platform Uri parser and Uri.Builder. The add helpers append to whatever query already exists.
 * The remove and replace helpers clear the query and rebuild it one parameter at a time, so the
 * rest of the URL stays as parsed. Empty input comes back unchanged from every helper except
 * getParameter, which returns null.
 */
package com.lanbelio.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class UrlUtils {

    public static final String TAG = "UrlUtils";


    /**
     * 追加参数[一个]
     *
     * @param url        原始url（完整的，如需要域名等）
     * @param name       参数名称
     * @param value      参数值
     * @return
     */
    public static String appendParameter(String url, String name, String value) {
        // Delegates to the varargs form as a single name/value pair. A name that is already
        // present gets a second entry rather than being replaced.
        return appendParameters(url, name, value);
    }


    /**
     * 追加参数[多个]：第一个参数是url，后面是成对的参数:参数k,参数v
     *
     * @param url
     * @return
     */
    public static String appendParameters(String url, String... params) {
        if (!TextUtils.isEmpty(url) && params.length != 0) {
            // Any exception while parsing or building is swallowed, and the url is returned
            // exactly as it was passed in.
            try {
                Uri.Builder builder = getBuilder(url);
                for (int i = 0; i < params.length; i++) {
                    if (i < params.length - 1) {
                        // The pre-increment uses up the value slot, so the loop's own increment
                        // lands on the next name. For example ("a","1","b") appends a=1 and then b
                        // with an empty value.
                        builder.appendQueryParameter(params[i], params[++i]);
                    } else {
                        builder.appendQueryParameter(params[i], "");
                    }
                }
                url = builder.toString();
            } catch (Exception e) {
            }
        }
        return url;
    }


    /**
     * 追加参数[多个]：第一个参数是url，后面是MAP哈希表的参数
     *
     * @param url
     * @return
     */
    public static String appendParameters(String url, Map<String, String> params) {
        // A null or empty map, like an empty url, returns url as given. Entries are appended in
        // the map's own iteration order.
        if (!TextUtils.isEmpty(url) && params != null && params.size() != 0) {
            try {
                Uri.Builder builder = getBuilder(url);
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
                url = builder.toString();
            } catch (Exception e) {
            }
        }
        return url;
    }

    /**
     * 根据url地址删除指定的QueryParameter参数
     *
     * @param url
     * @param key
     * @return
     */
    public static String delParameter(String url, String key) {
        if (TextUtils.isEmpty(url)) {
            return url;
        } else {
            Uri uri = getUri(url);
            // Names come back in order of first occurrence, and all values of one name are
            // appended together. So ?a=1&b=2&a=3 with key b becomes ?a=1&a=3. A key that is absent
            // still causes the whole query to be rebuilt and re-encoded.
            Set<String> names = uri.getQueryParameterNames();
            Uri.Builder builder = uri.buildUpon().clearQuery();
            for (String name : names) {
                if (name.equals(key)) {
                    continue;
                }
                List<String> values = uri.getQueryParameters(name);
                for (String value : values) {
                    builder.appendQueryParameter(name, value);
                }
            }
            return builder.toString();
        }
    }


    /**
     * 根据url地址修改指定的QueryParameter参数中等于key参数对应的value为指定的value值
     *
     * @param url
     * @param key
     * @param value
     * @return
     */
    public static String modifyParameter(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return url;
        } else {
            Uri uri = getUri(url);
            Set<String> names = uri.getQueryParameterNames();
            Uri.Builder builder = uri.buildUpon().clearQuery();
            for (String name : names) {
                // Every value of the key collapses into one entry at the key's first position, so
                // ?a=1&a=2&b=3 with a set to 9 gives ?a=9&b=3. A key that is not already present
                // is never added.
                if (name.equals(key)) {
                    builder.appendQueryParameter(key, value);
                    continue;
                }
                List<String> values = uri.getQueryParameters(name);
                for (String v : values) {
                    builder.appendQueryParameter(name, v);
                }
            }
            return builder.toString();
        }
    }


    /**
     * 获取Url的参数值 (支持URL编码)
     *
     * @param url
     * @param name
     * @return
     */
    public static String getParameter(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // With no '?' the whole string is percent-decoded first, so a fully encoded URL can still
        // expose its query. The result is null when the name is absent.
        if (url.indexOf('?') < 0) {
            url = Uri.decode(url);
        }
        return getUri(url).getQueryParameter(name);
    }

    private static Uri getUri(String url) {
        return Uri.parse(url);
    }

    private static Uri.Builder getBuilder(String url) {
        return getUri(url).buildUpon();
    }
}
