/*
 * Wraps a list of SavingOrderBean orders in data.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

/**
 * 复利守护伞页面——我的复利守护伞——进入的详情页
 */
public class SavingOrdersApiBean extends BaseApiBean {

	public ArrayList<SavingOrderBean> data;

}
