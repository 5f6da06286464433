/*
 * Holds one public string, task_id, which is null until a caller assigns it.
 */
package com.dalmenix.application.ghevent;

public class ReceiveEvent {
    public String task_id;
}
