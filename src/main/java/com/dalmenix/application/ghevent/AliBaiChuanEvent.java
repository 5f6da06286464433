/*
 * Carries one public int, the unread feedback count, which starts at zero.
 */
package com.dalmenix.application.ghevent;

public class AliBaiChuanEvent {
    public int mUnreadFeedbackCount;
}
