/*
 * Wraps URLEncoder and URLDecoder with UTF-8, maps null to an empty string and returns the input
 * unchanged when encoding or decoding fails.
 */
package com.lanbelio.algorithm.urlencode;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * UTF-8 URL 编码与解码；null 返回空串。
 */
public class URLUtils {

    public static String urlEncoded(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String urlDecoded(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape such as a lone "%" makes URLDecoder throw
            // IllegalArgumentException, so the raw input comes back.
            return value;
        }
    }
}
