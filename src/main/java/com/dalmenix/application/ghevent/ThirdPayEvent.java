/*
 * Holds one public int, isPay, set by the constructor and still writable afterwards.
 */
package com.dalmenix.application.ghevent;

public class ThirdPayEvent {
    public int isPay;


    public ThirdPayEvent(int isPay) {
        this.isPay = isPay;
    }
}
