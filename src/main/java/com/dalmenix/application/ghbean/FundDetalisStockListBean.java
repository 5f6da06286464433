/*
 * One stock held by a fund: name, code string and a boxed Double ratio that may be null.
 */
package com.dalmenix.application.ghbean;

public class FundDetalisStockListBean {
    public String stock_name;
    public String stock_wind_code;
    public Double stock_to_nav;
}
