/*
 * Holds two public boolean flags, isCharge and isRisk, both false by default.
 */
package com.dalmenix.application.ghevent;

public class RefreshEvent {
    public boolean isCharge;
    public boolean isRisk;

}
