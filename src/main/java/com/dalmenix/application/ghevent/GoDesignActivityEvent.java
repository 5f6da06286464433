/*
 * Holds one public boolean, close_current, which is false when not set.
 */
package com.dalmenix.application.ghevent;

public class GoDesignActivityEvent {
    public boolean close_current;
}
