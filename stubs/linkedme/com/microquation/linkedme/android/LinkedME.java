package com.microquation.linkedme.android;

import android.content.Context;
import android.net.Uri;

import com.microquation.linkedme.android.callback.LMSimpleInitListener;
import com.microquation.linkedme.android.referral.LMError;
import com.microquation.linkedme.android.util.LinkProperties;

/**
 * Stand-in for LinkedME's LinkedME (com.microquation.linkedme.android), the deep-link SDK's entry
 * point. Its servers are not reachable here, so a link is read from its own parameters alone.
 */
public class LinkedME {
    private static LinkedME instance;

    private final Context context;

    private LinkedME(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized LinkedME getInstance(Context context) {
        if (instance == null) {
            instance = new LinkedME(context);
        }
        return instance;
    }

    /** The instance the application made at start-up; before that, one that is not started. */
    public static synchronized LinkedME getInstance() {
        return instance != null ? instance : new LinkedME(null);
    }

    /**
     * Reads the link the app was opened with and hands the listener its properties: the link, its
     * "channel" parameter, and every other query parameter as a control parameter. Opened without
     * a link, or before the application started the SDK, the listener gets an error.
     */
    public void initSession(LMSimpleInitListener listener, Uri data) {
        if (context == null || data == null) {
            listener.onSimpleInitFinished(null, null, new LMError(context == null ? "LinkedME not started" : "no deep link"));
            return;
        }
        LinkProperties properties = new LinkProperties(data.toString(), data.getQueryParameter("channel"));
        for (String name : data.getQueryParameterNames()) {
            if (!"channel".equals(name)) {
                properties.getControlParams().put(name, data.getQueryParameter(name));
            }
        }
        listener.onSimpleInitFinished(null, properties, null);
    }
}
