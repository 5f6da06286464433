/*
 * Holds one final string, award_code, fixed by its single constructor.
 */
package com.dalmenix.application.ghevent;

public class ReceiveGiftEvent {

    public final String award_code;


    public ReceiveGiftEvent(String award_code) {
        this.award_code = award_code;
    }
}
