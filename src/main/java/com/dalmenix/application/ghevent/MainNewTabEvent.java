/*
 * Wraps a MainNewTab constant given at construction and a public from string that stays null
 * unless assigned; the nested enum lists ten values.
 */
package com.dalmenix.application.ghevent;

/**
 * 这个事件主要用于响应切换底部tab的事件，传进来一个切换到哪个tab的形参
 */
public class MainNewTabEvent {
    public MainNewTab mainNewTab;
    public String from;

    public MainNewTabEvent(MainNewTab mainNewTab) {
        this.mainNewTab = mainNewTab;
    }

    public enum MainNewTab {
        Recommend,
        ProductsList,
        Mine,
        Fund,
        INS,
        SERVICE,
        PLANBOOK,
        COURSE,
        NOCANSCROLL,
        CANSCROLL;
    }
}
