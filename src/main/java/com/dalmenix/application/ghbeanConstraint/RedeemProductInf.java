/*
 * Marks a redeemable mall product that accepts its goods data through setGoods.
 */
package com.dalmenix.application.ghbeanConstraint;

import com.dalmenix.application.ghbean.GoodsBean;

import java.io.Serializable;

/**
 * 积分商城可兑换的商品（礼券、流量等）。
 */
public interface RedeemProductInf extends Serializable {

    void setGoods(GoodsBean bean);
}
