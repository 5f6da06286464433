/*
 * Null-tolerant equality and fallback helpers. Each getOpt overload returns its first argument
 * unless that argument counts as empty, and otherwise returns the second.
 */
package com.lanbelio.lang;

import android.text.TextUtils;

import com.lanbelio.collection.CollectionUtils;

import java.util.Collection;

public class ObjectUtils {
  public static final String TAG = "ObjectUtils";

  public static boolean isEqual(Object obj1, Object obj2) {
    if (obj1 != null) {
      return obj1.equals(obj2);
    } else if (obj2 != null) {
      return obj2.equals(obj1);
    } else {
      // Two nulls count as equal.
      return true;
    }
  }

  public static String getOpt(String string, String value) {
    if (TextUtils.isEmpty(string)) return value;
    return string;
  }

  public static <T extends Number> T getOpt(T number, T value) {
    // Zero counts as missing, so getOpt(0, 5) gives 5. intValue truncates, so 0.5 also falls back.
    if (number == null || number.intValue() == 0) return value;
    return number;
  }

  public static <T extends Collection> T getOpt(T a, T b) {
    if (CollectionUtils.isEmpty(a)) return b;
    return a;
  }

  public static <T> T getOpt(T a, T b) {
    if (a == null) return b;
    return a;
  }
}
