/*
 * Holds an error code string and its description from a failed login reply.
 */
package com.dalmenix.application.ghapibean;

public class LoginFaiure {

    public String error;
    public String error_description;
}
