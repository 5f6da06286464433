/*
 * Holds a header title and an int res value.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class IntegralMallHeaderItemBean implements Serializable {
    public String title;
    public int res;
}
