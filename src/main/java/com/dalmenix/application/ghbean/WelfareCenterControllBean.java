/*
 * Two independent flags for the complete and uncomplete welfare sections.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class WelfareCenterControllBean implements Serializable {

    public boolean complete;
    public boolean uncomplete;
}
