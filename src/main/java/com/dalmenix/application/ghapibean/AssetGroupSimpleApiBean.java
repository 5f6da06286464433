/*
 * Response wrapper listing asset groups in summary form: each AssetGroupSimpleBean pairs display
 * text and a link with two profit objects, each combining a numeric value and its text.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class AssetGroupSimpleApiBean extends BaseApiBean {
    public ArrayList<AssetGroupSimpleBean> data;

    public static class AssetGroupSimpleBean {
        public String name;          // 资产组名称
        public String amount;    // 金额
        public String default_text;  // 资产为0时，占位文案
        public TotalProfit total_profit;
        public YesterdayProfit yesterday_profit;
        public String url;           // 跳转链接
    }

    /**
     * TotalProfit and YesterdayProfit have identical fields but are separate types, so a value of
     * one cannot be assigned to a field of the other.
     */
    public static class TotalProfit {
        public double value;         // 累计收益数值
        public String text;         // 累计收益文案
    }

    public static class YesterdayProfit {
        public double value;            // 昨日收益数值
        public String text;         // 昨日收益文案
    }
}
