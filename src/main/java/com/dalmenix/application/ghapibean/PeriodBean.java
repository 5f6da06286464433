/*
 * A period as an int value, a unit and display text.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class PeriodBean implements Serializable {
    public int value;
    public String unit;
    public String text;
}
