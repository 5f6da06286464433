/*
 * Wraps a single GoodsBean from the ghbean package in data.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.GoodsBean;

public class RedeemGoodsApiBean extends BaseApiBean {

	public GoodsBean data;
}
