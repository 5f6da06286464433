/*
 * Parameters for a fund purchase plan: number of times, money per time, purchase number, plan id,
 * product key-value pairs and risk level.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;
import java.util.HashMap;

public class SMFundPurchaseParmBean implements Serializable {

    public int times;
    public double single_money;
    public String purchase_number;
    public String plan_id;

    public HashMap<String, String> product;

    public String risk_level;//购买二级页面需要
}
