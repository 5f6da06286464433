package com.growingio.android.sdk.collection;

import android.util.Log;
import android.view.View;

import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for GrowingIO's GrowingIO (com.growingio.android.sdk.collection). The analytics
 * service is not reachable here; custom events and banner titles are only written to the log.
 */
public class GrowingIO {
    private static final String TAG = "GrowingIO";
    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public GrowingIO track(String eventId, JSONObject variables) {
        Log.d(TAG, "track " + eventId + " " + variables);
        return this;
    }

    public static void trackBanner(View banner, List<String> descriptions) {
        Log.d(TAG, "trackBanner " + descriptions);
    }
}
