package com.mob;

import android.content.Context;

/**
 * Stand-in for Mob's MobSDK (com.mob), the start-up call of ShareSDK. Mob's servers are not
 * reachable here; the application context and keys are only kept.
 */
public class MobSDK {
    private static Context context;
    private static String appKey;
    private static String appSecret;

    public static synchronized void init(Context ctx, String key, String secret) {
        context = ctx.getApplicationContext();
        appKey = key;
        appSecret = secret;
    }

    public static synchronized Context getContext() {
        return context;
    }
}
