/*
 * Header totals for the held-fund detail page: yesterday's and accumulated yield as rate and
 * amount, total market value, status, risk ability, failed count and whether buying is allowed.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class SMFundMyFundDetailHeaderBean implements Serializable {
    public double yesterday_yield_rate;//昨日收益率
    public double yesterday_yield_money;//昨日收益

    public double accumulated_yield_rate;//累计收益率
    public double accumulated_yield_money;//累计收益
    public double money;//持有总市值
    public String status;
    public String risk_ability;//风险能力 LOW=保守型, MEDIUM=稳健型, HIGH=激进型
    public int count_failed;
    public boolean can_buy_in;
}
