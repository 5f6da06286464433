/*
 * Holds a group title that is set once in the constructor; title is final, so it cannot change
 * afterwards.
 */
package com.dalmenix.application.ghbean;

public class HongBaoGroupItemBean {

    public final String title;

    public HongBaoGroupItemBean(String title) {
        this.title = title;
    }
}
