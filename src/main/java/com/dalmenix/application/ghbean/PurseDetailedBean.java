/*
 * Serializable pair of strings for a left and a right column.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class PurseDetailedBean implements Serializable {

    //钱宝的左右两栏文案
    public String leftStr, rightStr;

}
