/*
 * Holds one public boolean, unRegister, false by default, with no methods.
 */
package com.dalmenix.application.ghevent;

public class MainProductsTimEvent {
    public boolean unRegister;
}
