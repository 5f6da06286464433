package com.dalmenix.application.ghbean;

import java.io.Serializable;

/**
 * 钱宝产品内容
 */
public class PurseBean implements Serializable {
    /**
     * Limits are plain doubles. No range is checked here.
     */
    public String name;
    public String risk_level;// [string] 风险等级
    public double redeem_amount;//    [float] 单笔转入限额
    public double redeem_amount_min;//[float] 单笔转出限额
    public double purchase_amount_min;//[float] 单笔购买产品的最小金额

    public boolean isSave;

    public String code;//目前的请求接口地址

}
