/*
 * Holds one public int, type, which is zero when not set.
 */
package com.dalmenix.application.ghevent;

public class ShareActionEvent {
    public int type;
}
