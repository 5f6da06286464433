/*
 * Holds a single message string and nothing else.
 */
package com.dalmenix.application.ghbean;

public class ErrorMessageBean {
    public String message;
}
