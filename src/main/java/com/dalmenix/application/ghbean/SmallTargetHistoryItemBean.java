/*
 * One past target-product entry: purchase and agreement links, name, money, real versus target
 * rate, risk level, amount bounds, holding and running time, dates, code and status.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class SmallTargetHistoryItemBean implements Serializable {

    public String buy_h5_url;
    public String product_name;
    public double money;
    public double real_rate;
    public double target_rate;
    public String risk_level;
    public double start_amount;
    public String hold_time;
    public String agreement_url;
    public String end_time;
    public String start_time;
    public double max_amount;
    public String run_days;
    public String fof_code;
    public String status;
}
