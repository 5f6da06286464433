/*
 * Holds one asset item for the mine page: name and totals, colour and background resources, texts
 * for the logged-out state, a record button resource and display flags.
 */
package com.dalmenix.application.ghbean;

public class MainMineItemBean {
    /*===================真实显示相关字段===================*/
    public String name;
    public String total;
    public String totalTitle;
    /*===================非真实字段===================*/
    public String tag;//warning
    /*===================产品颜色（包括背景）===================*/
    public int nameColor;
    public int bgRes;
    public int arrowBg;
    /*===================无记录字段===================*/
    public String gains;
    public boolean isLogin;
    public String noLogin;
    public String noLoginBuy;
    public String goUrl;
    /*===================显示记录===================*/
    public int btnBgRes;
    /**
     * Starts as true, so the record is shown unless a caller turns it off.
     */
    public boolean isShowRecord = true;
    /**
     * 组合收益最后数据更新时间
     */
    public String gainsContent;
    /**
     * Starts as false until set.
     */
    public boolean hideAsset;
}
