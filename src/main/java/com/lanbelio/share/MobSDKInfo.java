/*
 * Holds an app key, a secret and a nested map of developer settings. They are set only in the
 * constructor and read through getters, and the map is stored and returned as given.
 */
package com.lanbelio.share;

import java.util.HashMap;

public class MobSDKInfo {
  private String appKey;
  private String appSecret;
  private HashMap<String, HashMap<String, Object>> devInfoMap;

  public MobSDKInfo(String appKey, String appSecret,
      HashMap<String, HashMap<String, Object>> devInfoMap) {
    this.appKey = appKey;
    this.appSecret = appSecret;
    this.devInfoMap = devInfoMap;
  }

  public String getAppKey() {
    return appKey;
  }

  public String getAppSecret() {
    return appSecret;
  }

  public HashMap<String, HashMap<String, Object>> getDevInfoMap() {
    return devInfoMap;
  }
}
