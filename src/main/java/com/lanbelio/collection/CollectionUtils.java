/*
 * Null-safe emptiness check: null and a collection with no elements both count as empty.
 */
package com.lanbelio.collection;

import java.util.Collection;

/**
 * 集合工具。
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
