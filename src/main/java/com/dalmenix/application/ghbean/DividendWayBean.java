/*
 * Serializable choice row for a dividend method, with selection and divider flags and a type
 * string.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class DividendWayBean implements Serializable {
    public String name;
    public String description;
    public boolean isChoose;
    public boolean isShowLine;
    public String dividendType;
}
