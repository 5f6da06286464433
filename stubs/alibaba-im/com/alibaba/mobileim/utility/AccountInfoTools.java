package com.alibaba.mobileim.utility;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for OpenIM's AccountInfoTools: keeps the guest account in the app's preferences and
 * gives the user-id prefix of an app key.
 */
public class AccountInfoTools {
    private static final String PREFS = "openim_stand_in";

    private static SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** {uid, password}, or null when no guest account was saved. */
    public static String[] getAnnoyAccount() {
        SharedPreferences sp = prefs();
        String uid = sp.getString("annoy_uid", null);
        String pw = sp.getString("annoy_pw", null);
        if (uid == null || pw == null) {
            return null;
        }
        return new String[]{uid, pw};
    }

    public static void saveAnnoyAccount(String uid, String pw) {
        prefs().edit().putString("annoy_uid", uid).putString("annoy_pw", pw).apply();
    }

    public static String getPrefix(String appKey) {
        return "cnhhupan";
    }
}
