package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.deeplink.SADeepLinkObject;
import com.sensorsdata.analytics.android.sdk.deeplink.SensorsDataDeferredDeepLinkCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stand-in for Sensors Analytics' SensorsDataAPI (com.sensorsdata.analytics.android.sdk). The
 * collector cannot be reached here: the instance keeps the login id and the profile it is given
 * and writes events to the log when logging is on. A deferred deep link arrives only when a
 * run hands one in (deliverDeferredDeepLink).
 */
public class SensorsDataAPI {
    private static final String TAG = "SA.SensorsDataAPI";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SAConfigOptions configOptions;
    private boolean logEnabled;
    private String loginId;
    private final JSONObject profile = new JSONObject();
    private SensorsDataDeferredDeepLinkCallback deepLinkCallback;

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        synchronized (INSTANCE) {
            INSTANCE.configOptions = options;
            INSTANCE.logEnabled = options != null && options.logEnabled;
        }
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return INSTANCE;
    }

    public void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public synchronized void login(String loginId) {
        this.loginId = loginId;
        log("login " + loginId);
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public void track(String eventName, JSONObject properties) {
        log("track " + eventName + " " + properties);
    }

    public void trackAppInstall() {
        log("track $AppInstall");
    }

    public void trackViewScreen(String url, JSONObject properties) {
        log("trackViewScreen " + url + " " + properties);
    }

    public synchronized void profileSet(JSONObject properties) {
        if (properties == null) {
            return;
        }
        try {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                profile.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        log("profileSet " + properties);
    }

    public synchronized void profileSet(String property, Object value) {
        try {
            profile.put(property, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        log("profileSet " + property + "=" + value);
    }

    public void setDeepLinkCompletion(SensorsDataDeferredDeepLinkCallback callback) {
        this.deepLinkCallback = callback;
    }

    /**
     * Not of the SDK: the collector that would answer a deferred deep link is not reachable, so a
     * run hands one in here; it goes to the app's completion callback as the SDK's answer would.
     */
    public boolean deliverDeferredDeepLink(String params) {
        SensorsDataDeferredDeepLinkCallback callback = deepLinkCallback;
        return callback != null && callback.onReceive(new SADeepLinkObject(params, true));
    }

    private void log(String message) {
        if (logEnabled) {
            Log.i(TAG, message);
        }
    }
}
