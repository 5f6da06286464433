/*
 * Serializable wallet summary: setPureseMineBean fills it from the API bean, and ttp is set
 * separately through setTtp.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.PureseMineApiBean;

import java.io.Serializable;

/**
 * 钱宝Mine基本信息
 */
public class PurseMineBean implements Serializable {

    public double total_profit_amount;//累计收益
    public double balance;//总资产
    public double weekly_profit_amount;
    public double monthly_profit_amount;
    public int total_transations;
    public double ttp;
    public double latest_profit_amount;//昨日收益


    /**
     * Copies six balance, profit and transaction values. ttp is not among them, so this and setTtp
     * can be called in either order. The argument must be non-null.
     */
    public void setPureseMineBean(PureseMineApiBean.PureseMineBean pureseMineBean) {
        balance = pureseMineBean.balance;
        latest_profit_amount = pureseMineBean.latest_profit_amount;
        total_profit_amount = pureseMineBean.total_profit_amount;

        weekly_profit_amount = pureseMineBean.weekly_profit_amount;
        monthly_profit_amount = pureseMineBean.monthly_profit_amount;
        total_transations = pureseMineBean.total_transations;
    }

    public void setTtp(double ttp) {
        this.ttp = ttp;
    }
}
