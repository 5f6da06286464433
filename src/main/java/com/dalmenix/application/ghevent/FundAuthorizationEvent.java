/*
 * Holds one public boolean field, isAuthorization, and has no methods.
 */
package com.dalmenix.application.ghevent;

public class FundAuthorizationEvent {
    public boolean isAuthorization;
}
