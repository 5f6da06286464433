/*
 * Holds one fund product card: yield rate with unit, colour and title, period with unit,
 * descriptions and tag, a countdown name with current and end times, title, category, link, code
 * and show flags. Unlike the product item beans, it does not extend MainProductBaseItemBean.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class MainProductFundBaseItemBean implements Serializable {
    public String yield_rate;
    public boolean is_yingmi;
    public String period_value;
    public String sub_desc;
    public String yingmi_tag;
    public String current_time;
    public String count_down_name;
    public String end_time;
    public String period_unit;
    public String yield_rate_unit;
    public String yield_title;
    public String yield_rate_color;
    public String title;
    public String category;
    public String url;
    public String code;
    public boolean isShowCategory;
    public boolean isShowInit;
    public boolean showLine;
}
