/*
 * Holds what a fund redemption needs: product entries kept in insertion order by the
 * LinkedHashMap, total and redeemable shares, and the fund's code, name and risk level.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class FundRedeemBean implements Serializable {

    public LinkedHashMap<String, String> product;

    public String sumShares;
    /**
     * 可赎回份额
     */
    public double shareNum;

    /**
     * Starts as true, so this option stays allowed unless a caller sets it to false.
     */
    public boolean canRedeem2CashTreasure = true;

    public String fundCode;

    public String fundName;

    /**
     * 产品风险等级
     */
    public String riskLevel;


}
