/*
 * Holds a red packet account summary in data: the balance, the expiring amount and cumulative
 * totals as doubles, plus display texts and an acceptance flag.
 */
package com.dalmenix.application.ghapibean;

public class RedPacketApiBean extends BaseApiBean {

	public RedPacketContent data;

	public static class RedPacketContent {
		public String access;
		public double balance;
		public String expires_time;
		public double expires_amount;//当前账户会过期的红包金额
		public String unavailable_text;
		public String spec_description;
		public double start_amount;//累计投资金额
		public double deduct_amount;//累计抵扣金额
		public boolean is_accepting_bonus;//是否会发红包
	}
}
