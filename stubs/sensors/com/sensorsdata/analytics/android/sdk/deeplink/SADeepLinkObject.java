package com.sensorsdata.analytics.android.sdk.deeplink;

/**
 * Stand-in for Sensors Analytics' SADeepLinkObject: what a deferred deep link carries.
 */
public class SADeepLinkObject {
    private final String params;
    private final boolean success;

    public SADeepLinkObject(String params, boolean success) {
        this.params = params;
        this.success = success;
    }

    public String getParams() {
        return params;
    }

    public boolean isSuccess() {
        return success;
    }
}
