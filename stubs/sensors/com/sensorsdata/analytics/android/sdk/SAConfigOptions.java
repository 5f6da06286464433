package com.sensorsdata.analytics.android.sdk;

/**
 * Stand-in for Sensors Analytics' SAConfigOptions: the start-up settings (server URL, auto-track
 * types, crash and push tracking, logging), kept for SensorsDataAPI.
 */
public class SAConfigOptions {
    final String serverUrl;
    int autoTrackEventType;
    boolean trackAppCrash;
    boolean trackPush;
    boolean logEnabled;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int eventType) {
        this.autoTrackEventType = eventType;
        return this;
    }

    public SAConfigOptions enableTrackAppCrash() {
        this.trackAppCrash = true;
        return this;
    }

    public SAConfigOptions enableTrackPush(boolean enable) {
        this.trackPush = enable;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }
}
