/*
 * Holds one final string, oldPassword, which only the constructor can set.
 */
package com.dalmenix.application.ghevent;

public class OriginalTransactionPasswordEvent {

    public final String oldPassword;


    public OriginalTransactionPasswordEvent(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
