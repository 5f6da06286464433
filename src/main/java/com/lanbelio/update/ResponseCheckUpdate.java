/*
 * Parsed body of the update check and install calls: a status and message, with update details in
 * data.
 */
package com.lanbelio.update;

import android.graphics.Bitmap;

public class ResponseCheckUpdate {
  public Data data;
  public int status;
  public String message;

  public static class Data {
    public String url;
    public String title;
    public String version;
    public String desc;
    public int force;
    public String md5;
    public String banner;
    /**
     * transient keeps pic out of serialization, so it is not expected in the response body.
     */
    public transient Bitmap pic;
  }
}
