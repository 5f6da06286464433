/*
 * Serializable ranking row whose name, text, rank and yield values are all strings.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

/**
 * 总体排行
 */
public class PerformanceRankItemBean implements Serializable {
    public String name;
    public String text;
    public String rank;
    public String yield_data;
}
