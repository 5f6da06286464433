/*
 * Extends the JPush common service without overrides, keeping library behaviour unchanged.
 */
package com.lanbelio.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {

}
