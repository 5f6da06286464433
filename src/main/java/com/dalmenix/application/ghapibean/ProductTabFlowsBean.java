/*
 * One flow card: content, title, colors, icon, link, two descriptions and a creation_time stored
 * as a long.
 */
package com.dalmenix.application.ghapibean;

public class ProductTabFlowsBean {
    public String content;
    public long creation_time;
    public String bg_color;
    public String title;
    public String icon;
    public String link;
    public String color;
    public int _status;
    public int id_;
    public String desc_1;
    public String desc_color;
    public String desc_2;
}
