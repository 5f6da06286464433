package com.sensorsdata.analytics.android.sdk.deeplink;

/**
 * Stand-in for Sensors Analytics' SensorsDataDeferredDeepLinkCallback: told when a deferred deep
 * link arrives; returns whether the app handled it.
 */
public interface SensorsDataDeferredDeepLinkCallback {
    boolean onReceive(SADeepLinkObject saDeepLinkObject);
}
