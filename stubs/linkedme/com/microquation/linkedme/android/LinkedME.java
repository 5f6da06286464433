package com.microquation.linkedme.android;

import android.content.Context;

/**
 * Stand-in for LinkedME's LinkedME (com.microquation.linkedme.android), the deep-link SDK's entry
 * point. Its servers are not reachable here, so start-up only keeps the application context.
 */
public class LinkedME {
    private static LinkedME instance;

    private final Context context;

    private LinkedME(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LinkedME getInstance(Context context) {
        if (instance == null) {
            instance = new LinkedME(context);
        }
        return instance;
    }
}
