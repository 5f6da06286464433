/*
 * Wraps a NewNotificationBean in data, which reports whether anything new exists.
 */
package com.dalmenix.application.ghapibean;

public class NewNotificationApiBean extends BaseApiBean{
    public NewNotificationBean data;
}
