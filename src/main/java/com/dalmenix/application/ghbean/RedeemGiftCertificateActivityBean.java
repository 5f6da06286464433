/*
 * Holds the display state of a gift-certificate redeem screen in public fields: titles, current
 * and old prices, description and process texts, the redeem product and whether redeeming is
 * offered. It has no logic of its own.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghbeanConstraint.RedeemProductInf;

import java.io.Serializable;

public class RedeemGiftCertificateActivityBean implements Serializable {

    public String activityTitle;

    public int redeemRes;
    public String redeemTitle;
    public String sellingPrice;//售价
    public String oldSellingPrice;//变卖价格


    public String category;
    public String commodityDescContent;
    //哔哔详情
    public String redeemDescContent;
    public String redeemContent;
    public String redeemContentUnit;
    //兑换流程文案
    public String redeemProcessContent;


    //兑换相关实体
    public RedeemProductInf redeemProduct;

    /**
     * The redeem switch is kept as both a boolean and a string, and nothing here keeps the two in
     * step.
     */
    public boolean isShowRedeem;
    public String showRedeem;


}
