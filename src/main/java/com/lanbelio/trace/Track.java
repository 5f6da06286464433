/*
 * Static helpers that keep a per-install reference ID and write activation, purchase and redeem
 * events to the Android log. The ID is read from or created in SharedPreferences on first use and
 * then cached in a static field.
 */
package com.lanbelio.trace;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lanbelio.AndroidBaseLibrary;

import java.util.UUID;

/**
 * 渠道与转化追踪：设备引用 ID、激活、购买、赎回。事件只写日志。
 */
public class Track {

    private static final String TAG = "Track";
    private static final String SP_NAME = "lanbelio_track";
    private static final String KEY_REF_ID = "ref_id";

    private static String refId;

    /**
     * 本机唯一的引用 ID（首次生成后保存）。
     */
    public static synchronized String getRefId() {
        // synchronized keeps two threads from both generating an ID on first use.
        if (refId == null) {
            Context context = AndroidBaseLibrary.getContext();
            if (context == null) {
                // Without a context the empty string is returned and nothing is cached, so a later
                // call tries again.
                return "";
            }
            SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            refId = sp.getString(KEY_REF_ID, null);
            if (refId == null) {
                // A random UUID with its dashes removed, 32 hex characters.
                refId = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_REF_ID, refId).apply();
            }
        }
        return refId;
    }

    /**
     * 激活：link 为带来新用户的深度链接（可为空）。
     */
    public static void onActivate(String link, String uid) {
        Log.i(TAG, "activate ref=" + getRefId() + " uid=" + uid + " link=" + link);
    }

    /**
     * 购买：amount 为份额或金额，money 为支付金额。
     */
    public static void onPurchase(String uid, String product, double amount, double money, boolean success) {
        Log.i(TAG, "purchase uid=" + uid + " product=" + product + " amount=" + amount + " money=" + money + " success=" + success);
    }

    /**
     * 赎回。
     */
    public static void onRedeem(String uid, String product, double amount, double money, boolean success) {
        Log.i(TAG, "redeem uid=" + uid + " product=" + product + " amount=" + amount + " money=" + money + " success=" + success);
    }
}
