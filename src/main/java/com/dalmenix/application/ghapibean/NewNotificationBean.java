/*
 * Single flag telling whether new notifications exist; false when unset.
 */
package com.dalmenix.application.ghapibean;

public class NewNotificationBean {
    public boolean has_new;
}
