/*
 * Wraps a MineBean in data for a profile response.
 */
package com.dalmenix.application.ghapibean;

public class ProfileBeanApiBean extends BaseApiBean {
    public MineBean data;
}
