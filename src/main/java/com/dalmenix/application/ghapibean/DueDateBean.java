/*
 * Holds a due date and an actual due date, both as strings.
 */
package com.dalmenix.application.ghapibean;

public class DueDateBean {
    public String due_date;
    public String actual_due_date;
}
