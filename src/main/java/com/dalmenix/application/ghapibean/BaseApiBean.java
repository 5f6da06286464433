/*
 * Common base for the response classes: a success flag that is false by default and headerDate
 * text; being Serializable, every subclass is too.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class BaseApiBean implements Serializable {
    public boolean success;
    public String headerDate;
}
