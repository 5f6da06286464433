/*
 * Body returned by IUpdate's global gray-switch query; data carries the switch value.
 */
package com.lanbelio.update;

public class AppGrayStatus {

  public int status;
  public String message;
  public boolean data;
}
