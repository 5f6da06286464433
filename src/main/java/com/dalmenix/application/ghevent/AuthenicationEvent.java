/*
 * Holds one public boolean flag for authentication success, with no methods.
 */
package com.dalmenix.application.ghevent;

public class AuthenicationEvent {
    public boolean authenicationSuccess;
}
