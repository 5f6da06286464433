package com.alibaba.mobileim;

import java.util.HashMap;

/**
 * Stand-in for Alibaba Baichuan OpenIM's YWAPI (com.alibaba.mobileim). The IM servers are not
 * reachable here: it hands out one kit per user and knows the current user only after a login
 * through a kit's login service.
 */
public class YWAPI {
    private static final HashMap<String, YWIMKit> kits = new HashMap<>();
    private static String appKey = "";
    static String currentUser;

    public static synchronized String getCurrentUser() {
        return currentUser;
    }

    public static synchronized String getAppKey() {
        return appKey;
    }

    public static synchronized Object getIMKitInstance(String userId) {
        return getIMKitInstance(userId, appKey);
    }

    public static synchronized Object getIMKitInstance(String userId, String key) {
        YWIMKit kit = kits.get(userId + "/" + key);
        if (kit == null) {
            kit = new YWIMKit(userId, key);
            kits.put(userId + "/" + key, kit);
        }
        return kit;
    }
}
