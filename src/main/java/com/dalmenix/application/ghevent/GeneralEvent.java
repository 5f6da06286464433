/*
 * Holds two public boolean flags, webClose and ProductClick, both false by default.
 */
package com.dalmenix.application.ghevent;

public class GeneralEvent {
    public boolean webClose;
    public boolean ProductClick;

}
