/*
 * Receives changes in network status as an int type code.
 */
package com.lanbelio.feedback;

public interface NetConnectionObserver {
    public void updateNetStatus(int type);
}
