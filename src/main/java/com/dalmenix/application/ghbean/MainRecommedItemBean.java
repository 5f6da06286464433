/*
 * A recommendation item with the same display texts as MainRecommedFundItemBean plus a
 * ManageProductBaseBean, a time limit and a bonus rate with colour; it sorts by showingPriority
 * through its parent.
 */
package com.dalmenix.application.ghbean;

import java.util.ArrayList;

/**
 * 推荐项
 */

public class MainRecommedItemBean extends MainRecommendProductItemBean {
    /**
     * 产品名称
     */
    public String productTitle;
    /**
     * 年化收益率
     */
    public String yearReturn;
    /**
     * 单位%
     */
    public String yearReturnUnit;
    /**
     * 策略
     */
    public String strategy;
    /**
     * 期限
     */
    public String timeLimit;
    /**
     * 金额限制
     */
    public String moneyLimit;
    /**
     * 渠道
     */
    public String partLimit;
    public ArrayList<String> label;
    public boolean isShowConerMark;

    public int yearReturnColor;
    public int labelBackgroundRes;
    public int goBuyBackgroundRes;

    public String goBuyShow;
    public ManageProductBaseBean managePruductBase;
    public long limit_time;
    public boolean is_time_limit;
    /**
     * 是否有抵用券
     */
    public boolean has_coupons;
    public boolean isShowFen;
    public double add_bonus_rate;
    public int add_bonus_rate_color;
}
