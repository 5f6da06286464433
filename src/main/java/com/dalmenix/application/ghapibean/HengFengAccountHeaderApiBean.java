/*
 * Serializable response wrapper with three balance figures: total, investable and frozen, all
 * doubles.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class HengFengAccountHeaderApiBean extends BaseApiBean implements Serializable {
    public HengFengAccountHeaderBean data;

    public static class HengFengAccountHeaderBean implements Serializable {
        public double balance_total;
        public double balance_investable;
        public double balance_freeze;
    }
}
