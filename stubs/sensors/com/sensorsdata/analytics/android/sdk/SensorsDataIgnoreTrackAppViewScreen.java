package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Sensors Analytics' @SensorsDataIgnoreTrackAppViewScreen: marks a screen whose page
 * views are not auto-tracked.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SensorsDataIgnoreTrackAppViewScreen {
}
