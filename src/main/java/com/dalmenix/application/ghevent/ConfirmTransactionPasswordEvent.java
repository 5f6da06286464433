/*
 * Has only an empty no-argument constructor and holds no state.
 */
package com.dalmenix.application.ghevent;

public class ConfirmTransactionPasswordEvent {

    public ConfirmTransactionPasswordEvent() {

    }
}
