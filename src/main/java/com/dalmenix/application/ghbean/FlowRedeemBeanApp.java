/*
 * Serializable data for a flow redemption: the product, name, int price, flow amount and remaining
 * integral.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghbeanConstraint.RedeemProductInf;

import java.io.Serializable;

public class FlowRedeemBeanApp implements Serializable {
    public RedeemProductInf redeemProductInf;
    public String name;
    public int price;
    public double flow;
    public int surplusIntegral;//剩余积分
}
