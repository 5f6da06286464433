/*
 * A fund recommendation item that adds display texts, labels, colours and background resources, a
 * link, fof_code and two fund product beans to the priority ordering of
 * MainRecommendProductItemBean.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.SMFundProductBean;
import com.dalmenix.application.ghapibean.SuperFundRecommendProductBean;

import java.util.ArrayList;

/**
 * 基金推荐
 */

public class MainRecommedFundItemBean extends MainRecommendProductItemBean {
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
    /**
     * Null until assigned, because no empty list is created here.
     */
    public ArrayList<String> label;
    public String short_description;
    public boolean isShowConerMark;

    public int yearReturnColor;
    public int labelBackgroundRes;
    public int goBuyBackgroundRes;

    public String goBuyShow;
    public String url;

    public String fof_code;

    /**
     * smFundProductBean and superFundRecommendProductBean are independent fields; nothing in this
     * class links them.
     */
    public SMFundProductBean smFundProductBean;

    public SuperFundRecommendProductBean superFundRecommendProductBean;
    /**
     * 是否有抵用券
     */
    public boolean has_coupons;
    public boolean isShowFen;
}
