/*
 * Holds one pie slice; its values are set only in the constructor.
 */
package com.dalmenix.application.ghbean;

/**
 * 饼图的一块：名称、数值（按总和折算角度）、颜色。
 */
public class PieDataBean {

    private String name;
    /**
     * A relative value; for example, 30 out of a total of 120 is a quarter, or 90 degrees.
     */
    private float value;
    /**
     * ARGB colour int.
     */
    private int color;

    public PieDataBean(String name, float value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
