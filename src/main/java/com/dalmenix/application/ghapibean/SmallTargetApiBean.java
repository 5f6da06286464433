/*
 * Describes one small-target product as a flat object with status, rates, amounts, time strings
 * and url strings. It does not extend BaseApiBean, unlike its sibling response classes. Its
 * building_funds and button fields use the nested types of
 * SmallTargetDetailApiBean.SmallTargetDetailApiBeanContent, so a change to those types changes
 * this shape too. The two nested classes declared here have the same field names as those types
 * but are separate types.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

/**
 * <br>类描述: 小目标列表
 * <br>功能描述: 小目标列表
 * <br>
 */

public class SmallTargetApiBean {
    /***
     * 可以点击，可以显示，可以认购，提前认购可以显示提示信息
     * */
    public String status;
    public String small_tip;

    /***
     * 提示内容
     * */
    public String notify_title;

    /***
     * 通知提示开关
     * */
    public boolean is_open_notify;

    /***
     *产品名称
     * */
    public String product_name;

    /***
     *产品代码
     * */
    public String product_code;

    /***
     *风险等级
     * */
    public String risk_ability;

    /***
     *产品slogan
     * */
    public String slogan;

    /***
     *描述文案
     * */
    public String during_time_info;

    /***
     *定投起购金额
     * */
    public double start_amount;

    /***
     *运行天数
     * */
    public int run_days;

    /***
     *目标收益率
     * */
    public double target_rate;

    /***
     *目标收益率描述
     * */
    public String target_rate_desc;

    /***
     *实际达成收益率
     * */
    public double real_rate;

    /***
     *产品简介
     * */
    public String product_url;

    /***
     *FAQ
     * */
    public String faq_url;

    /***
     *策略分析
     * */
    public String strategy_url;

    /***
     *持仓数据
     * */
    public String hold_url;

    /***
     *费率说明链接
     * */
    public String fee_url;

    /***
     *产品开始时间
     * */
    public String start_time;

    /***
     *产品结束时间
     * */
    public String end_time;

    /***
     *开始计收益时间
     * */
    public String profit_time;

    /***
     *开启提醒的提示时间
     * */
    public String purchase_desc;

    /***
     *当前系统时间
     * */
    public String current_time;

    /***
     *组合构建时间
     * */
    public String build_time;

    /***
     *基金列表
     * */
    public ArrayList<SmallTargetDetailApiBean.SmallTargetDetailApiBeanContent.SmallTargetDetailBuild> building_funds;

    /***
     *按钮
     * */
    public SmallTargetDetailApiBean.SmallTargetDetailApiBeanContent.SmallTargetDetailButton button;

    /***
     *目标达成度
     * */
    public double achieving_rate;

    /**
     * Separate from SmallTargetDetailApiBeanContent.SmallTargetDetailButton even though both have
     * the same three fields, so a value of one type cannot be assigned to the other.
     */
    public static class SmallTargetDetailButton {
        public boolean can_click;
        public boolean is_shown;
        public String text;
    }

    /**
     * fund_percent is the only numeric field; the other three are strings, as in the detail
     * class's build type.
     */
    public static class SmallTargetDetailBuild {
        public String fund_cate;
        public String fund_code;
        public double fund_percent;
        public String nickname;
    }

}
