/*
 * Holds the figures shown for one fund position: amounts, gains, percentage changes, plan and risk
 * details, and a list of per-fund rows in arrayList. The outer class does not implement
 * Serializable, but the nested FundItemBean does, so the rows can be serialized on their own.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;
import java.util.ArrayList;

public class FundPostionDetailsActivityBean {
	
	public double startAmount;

	/**
	 * 总金额
	 */
	public double total;
	/**
	 * 昨日收益
	 */
	public double yesterday;
	/**
	 * 累计收益
	 */
	public double accumulated;
	/**
	 * 安全等级
	 */
	public String riskLevel;

	public String during_time_info;

	/**
	 * 日涨幅
	 */
	public double single_day_percent;
	/**
	 * 总涨幅
	 */
	public double total_percent;
	
	public String status;

	public String cat;

	public String name;

	/**
	 * 理财计划名
	 */
	public String planName;

	/**
	 * 协议书
	 */
	public String agreement_url;
	/**
	 * 组合code
	 */
	public String fofCode;

	/**
	 * 累计涨幅
	 */
	public double accumulated_percent;

	public String toast;

	public int run_days;

	public double target_rate;

	/**
	 * 累计目标提示(未完成/已达成)
	 */
	public String target_status;

	public boolean is_redeemable;

	/**
	 * 在途订单 count_in_transit
	 */
	public int count_in_transit;
	/**
	 * 持有金额 total_money
	 */
	public double total_money;

	/**
	 * Per-fund rows of this position; null until a caller assigns a list, because the field has no
	 * initializer.
	 */
	public ArrayList<FundItemBean> arrayList;

	public static class FundItemBean implements Serializable {
		// 名称
		public String name;
		public String fundCode;
		// 在途状态
		public int countInransit;
		// 份额
		public double total_shares;
		// 可赎回份额
		public double redeemableShares;
		// 持有金额
		public double amountHeld;
		public double incomeCount;
		public String cat;

		// icon num
		public String num;

		public double yesterdayGains;

		public double target_rate;
	}

}
