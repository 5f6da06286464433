/*
 * Holds a fund's name and code plus its ym_url link.
 */
package com.dalmenix.application.ghbean;

public class HotFundBean {

    public String name;
    public String code;
    public String ym_url;

}
