/*
 * Fund news row where is_read is an int rather than a boolean, while has_detail is a boolean.
 */
package com.dalmenix.application.ghbean;

public class FundDynamicItemBean {
    public String title;//标题
    public String content;
    public String digest;//摘要
    public String create_time;
    public int news_id;
    public int is_read;
    public boolean has_detail;//是否有详情
}
