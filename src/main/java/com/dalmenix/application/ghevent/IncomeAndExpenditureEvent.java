/*
 * Wraps one final string, type, fixed at construction; ACTION_CLICK holds the string "6".
 */
package com.dalmenix.application.ghevent;

public class IncomeAndExpenditureEvent {
    public static final String ACTION_CLICK = "6";//点击标记

    public final String type;

    public IncomeAndExpenditureEvent(String type) {
        this.type = type;
    }
}
