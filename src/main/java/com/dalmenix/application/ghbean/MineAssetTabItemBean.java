/*
 * Holds one asset tab: default text, amount, name, yesterday's profit as a number and as text, and
 * a link.
 */
package com.dalmenix.application.ghbean;

public class MineAssetTabItemBean {
    public String default_text;
    public String amount;
    public String name;
    public double yesterday_profit_value;
    public String yesterday_profit_text;

    public String url;
}
