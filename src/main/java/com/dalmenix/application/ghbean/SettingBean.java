/*
 * Settings page flags: whether authorization is needed, whether an account can be or is opened,
 * whether identity and phone exist, plus a risk ability string.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class SettingBean implements Serializable {
    public boolean need_authorize;

    public boolean is_can_open_account;
    public boolean is_open_account;

    public boolean has_identity;
    public boolean has_mobile_phone;
    public String jjd_account_risk_ability;

}
