/*
 * Holds only a message string, matching the JSON in its comment.
 */
package com.dalmenix.application.ghapibean;

public class GHErrorBean {

    /**
     * {"message": "xxxxxx"}
     */
    public String message;
}
