/*
 * Holds one mall item for display: name, prices, unit, remark, flags, value and detail, plus a
 * RedeemProductInf and a background resource id.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghbeanConstraint.RedeemProductInf;

import java.io.Serializable;

public class IntegralMallItemBean implements Serializable {
    public String name;
    public int price;
    public int market_price;
    public String unit;
    public String remark;
    public boolean isdefault;
    public String uid;
    public boolean activity_status;
    /**
     * Refers to the RedeemProductInf implementation that backs this item, which may have been
     * filled by setGoods.
     */
    public RedeemProductInf redeemProductInf;
    public double goods_value;
    public IntegralDetailBean detail;

    /**
     * 背景图
     */
    public int productBackgroundRes;

}
