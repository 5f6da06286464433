/*
 * Holds one public boolean, success, false by default, with no methods.
 */
package com.dalmenix.application.ghevent;

public class HengFengOpenAccountSuccessEvent {
    public boolean success;
}
