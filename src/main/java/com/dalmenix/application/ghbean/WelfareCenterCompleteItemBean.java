/*
 * Holds a single click flag for a completed welfare center item.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class WelfareCenterCompleteItemBean implements Serializable {

    public boolean isClick;

}
