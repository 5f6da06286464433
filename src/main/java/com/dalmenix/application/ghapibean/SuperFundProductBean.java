/*
 * Holds one entry of the fund-portfolio list. It implements FundProductBaseBean, so it can sit in
 * lists typed by that interface, and Serializable.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.FundProductBaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <br>类描述: 超级基金-基金组合列表
 * <br>功能描述: 超级基金 - 基金组合列表
 * <br>
 */
public class SuperFundProductBean implements Serializable,FundProductBaseBean {

    public String name;
    public String fof_code;
    public double yield_rate;
    public String yield_rate_kind;
    public double rate;
    public double start_amount;
    public String short_description;
    public ArrayList<String> tags;

}
