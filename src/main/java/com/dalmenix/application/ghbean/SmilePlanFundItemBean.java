/*
 * One fund row of a plan: code, name, one-year yield, per-period amount, a trade jump target, plan
 * name, and flags for the first and last rows.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.OpenInfo;

public class SmilePlanFundItemBean {

    public String code;
    //基金名称
    public String nickname;
    public String yield_1_year;
    //start_amount 每期投入金额
    public String amount;
    //交易信息的跳转
    public OpenInfo openInfo;

    public String planName;

    //第一个
    public boolean isFirstItem;
    //最后一个
    public boolean isLastItem;



}
