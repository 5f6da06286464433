/*
 * Holds a boolean success flag, a task_id string and an int award_money.
 */
package com.dalmenix.application.ghevent;

public class ReceiveRedSuccessEvent {
    public boolean receive_success;
    public String task_id;
    public int award_money;

}
