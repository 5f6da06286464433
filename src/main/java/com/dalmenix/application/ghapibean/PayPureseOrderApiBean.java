/*
 * Wraps one PurseTeansactionBean in data.
 */
package com.dalmenix.application.ghapibean;

public class PayPureseOrderApiBean extends BaseApiBean {
    public PurseTeansactionBean data;
}
