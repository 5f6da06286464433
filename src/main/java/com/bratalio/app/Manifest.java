/*
 * Holds the app's push-message custom permission name as a constant.
 */
package com.bratalio.app;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.bratalio.app.permission.JPUSH_MESSAGE";
  }
}
