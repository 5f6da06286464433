/*
 * Extends the JPush message receiver without overriding anything, so the library's handling
 * applies unchanged.
 */
package com.lanbelio.service;

import cn.jpush.android.service.JPushMessageReceiver;

public class JpushReceiver extends JPushMessageReceiver {
}
