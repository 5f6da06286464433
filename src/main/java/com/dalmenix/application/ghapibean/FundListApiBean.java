package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One fund listing entry with title, code, links, yield and labels; unlike the wrappers it has no
 * data field.
 */
public class FundListApiBean implements Serializable {
    public String title;
    public String group;
    public String web_intro_url;
    public String yield_title;
    public String code;
    public String start_amount;
    public String description;
    public String url;
    public double yield_rate;
    public ArrayList<String> labels;
}
