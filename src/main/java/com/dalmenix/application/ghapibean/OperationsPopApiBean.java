/*
 * Popup fields; data has this same type, so the inner payload fills a nested instance.
 */
package com.dalmenix.application.ghapibean;

public class OperationsPopApiBean extends BaseApiBean{
    public String btn_right;
    public String btn_left;
    public String ope_desc;
    public OperationsPopApiBean data;
    public String title;
    public int ope_id;
    public String url;
}
