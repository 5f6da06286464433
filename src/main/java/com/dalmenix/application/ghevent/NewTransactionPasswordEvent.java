/*
 * Holds one public mutable string, newPassword, set by the only constructor.
 */
package com.dalmenix.application.ghevent;

public class NewTransactionPasswordEvent {

    public String newPassword;


    public NewTransactionPasswordEvent(String newPassword) {
        this.newPassword = newPassword;
    }
}
