/*
 * Holds one legend entry: a colour string, an int price colour, a name and a price text.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class LegendBean implements Serializable {
    public String color;
    public int priceColor;
    public String name;
    public String price;
}
