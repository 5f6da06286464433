/*
 * A profit percentage range given by max and min doubles.
 */
package com.dalmenix.application.ghapibean;

public class ProfitPercentBean {

    public double max;
    public double min;
}
