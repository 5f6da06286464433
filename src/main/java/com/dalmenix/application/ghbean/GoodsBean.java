/*
 * Describes one goods item with price, market price, value and detail; IntegralCouponBeanApp and
 * IntegralFlowBeanApp copy every field except hold_points in setGoods.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class GoodsBean implements Serializable {
    public String category;
    public boolean activity_status;
    public String unit;
    public String uid;
    public String remark;
    public int price;
    public String name;
    public int market_price;
    public String head_pic_url;
    public double goods_value;
    public IntegralDetailBean detail;
    public int hold_points;
}
