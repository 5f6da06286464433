/*
 * Serializable holder for one held product in an asset list. The amount is text, while yesterday's
 * and total profit are doubles, alongside plan flags, a category type int and row drawing fields.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class AssetDetailItemBean implements Serializable{
    public String name;
    public String code;
    public String total_amount;//持有金额
    public double total_yesterday_profit;//昨日收益
    public double total_profit;//累计收益
    public boolean is_on_aip;//基金专用 是否设置了简易定投
    public int count_in_transit;//待确认份额数量,简易定投使用,其他不使用
    public String cat;
    public String url;
    public int type;//大类
    public int lineColor;
    public boolean showBelowLine;
}
