/*
 * Holds the plan's schedule state: plan-opened and scheduled flags, an account flag, the
 * auto-invest amount as a string, the bank card and the agreement link.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

/**
 * 方案详情银行卡扣款判断
 */
public class ScheduleInfoApiBean extends BaseApiBean implements Serializable {

	public ScheduleInfoApiBeanContent data;

	public static class ScheduleInfoApiBeanContent implements Serializable {
		public boolean plan_schedule_opened;
		public boolean has_scheduled;
		public boolean has_jjd_account;
		public String auto_invest_amount;
		public BankInfo bankcard;
		public String schedule_time;
		/**
		 * is_wallet is an int rather than a boolean, and no meaning for its values is defined
		 * here.
		 */
		public int is_wallet;
		public String agreement_url;
	}

	public static class BankInfo implements Serializable{
		public String trade_account;
		public String bank_card;
	}
}
