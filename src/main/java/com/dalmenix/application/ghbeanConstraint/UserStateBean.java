/*
 * Holds the phone and real-name flags that are checked before purchase, invite and settings flows.
 */
package com.dalmenix.application.ghbeanConstraint;

import java.io.Serializable;

/**
 * 用户状态：购买、邀请、设置等流程前检查手机号和实名；子类型决定流程走向。
 */
public class UserStateBean implements Serializable {
    public boolean has_mobile_phone;
    public boolean has_identity;
}
