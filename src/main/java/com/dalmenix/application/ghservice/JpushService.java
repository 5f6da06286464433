/*
 * Subclasses the JPush common service without adding any behaviour.
 */
package com.dalmenix.application.ghservice;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
