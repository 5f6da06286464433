/*
 * Describes one supported bank: name, code and type, daily and single limits, business code,
 * discount, and the colour, background, icon and description used for display.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

/**
 * 支持银行
 */
public class GHSupportBankItemBean implements Serializable {
    public String name;
    public String code;
    public String type;
    public double day_limit;
    public double single_limit;
    public String business_code;
    public int discount;
    public String color;
    public String bg_url;
    public String icon_url;
    public String description_text;
}
