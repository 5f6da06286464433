/*
 * Mutable holder for one row of an asset breakdown. It keeps an int type code, with the TYPE_
 * constants below as the codes the class defines, plus display strings, an icon int and drawing
 * flags for the line colour, amount and divider lines.
 */
package com.dalmenix.application.ghbean;

public class AssetDetailCategoryItemBean {
    public int mType;
    public String name;
    public String count_to_reinvest;
    public String total_amount;
    public String url;
    public int icon;

    //钱包
    public final static int TYPE_WALLET = 1;
    //存钱罐
    public final static int TYPE_SAVINGS = 2;
    //基金
    public final static int TYPE_FUND = 4;
    //零钱罐
    public final static int TYPE_LINGYING = 5;
    //基金马甲
    public final static int TYPE_NICK = 6;

    public int lineColor;
    public boolean showTotalAmount;//显示剩余或者待到账
    public boolean showBelowLine;//显示横线
    public boolean showVerticalLine;//显示竖线
}
