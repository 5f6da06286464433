/*
 * Carries one final boolean, success, fixed by the constructor and read through isSuccess.
 */
package com.dalmenix.application.ghevent;

public class MonetaryFundUpgradeEvent {
    private final boolean success;

    public MonetaryFundUpgradeEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
