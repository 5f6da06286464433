/*
 * Wraps a summary in data: the amount, order count, and total and daily profit.
 */
package com.dalmenix.application.ghapibean;

/**
 * 复利守护伞页面——我的复利守护伞
 */
public class SavingMineApiBean extends BaseApiBean {

	public SavingMine data;

	public static class SavingMine {
		public double amount;
		public int total_orders;
		public double total_profit;
		public double daily_profit;
	}
}
