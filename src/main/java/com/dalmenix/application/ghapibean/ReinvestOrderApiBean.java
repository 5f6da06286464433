/*
 * Lists reinvestment orders as HoardAssistantDetailItemBean items with a count. As in the other
 * reinvest beans, data nests another instance of this same class.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.HoardAssistantDetailItemBean;

import java.util.ArrayList;

/**
 * 散标订单--再投资订单列表
 **/
public class ReinvestOrderApiBean extends BaseApiBean{
    public int count;
    public ArrayList<HoardAssistantDetailItemBean> items;
    public ReinvestOrderApiBean data;
}
