/*
 * One pie slice: its share as a ratio, a label and a colour string.
 */
package com.dalmenix.application.ghbean;

public class PieGraphBean {
    public float ratio;//  [0-1]
    public String name;
    public String color;
}
