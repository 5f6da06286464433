/*
 * Models the small-target history response, whose data is a list of past products. Each element
 * has nearly the same field set as the detail content class but is its own static nested type, as
 * are its fund and button classes. The history and detail types are therefore not interchangeable
 * even where their fields match. Unlike the detail content, it carries fee_url and faq_url, and it
 * lacks purchase_status, achieving_rate_desc, issue_url and operation_and_fee_url.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

/**
 * <br>类描述: 小目标历史产品
 * <br>功能描述: 小目标历史产品
 * <br>
 */

public class SmallTargetHistoryApiBean extends BaseApiBean {

    /**
     * A null field and an empty list are different cases: the field stays null until assigned,
     * while an empty list holds no products.
     */
    public ArrayList<SmallTargetDetailApiBeanContent> data;

    /**
     * Shares its simple name with the content class in SmallTargetDetailApiBean, so a reference
     * must name the right outer class. Its primitive numbers read 0 when unset.
     */
    public static class SmallTargetDetailApiBeanContent {
        /***
         * 可以点击，可以显示，可以认购，提前认购可以显示提示信息
         * */
        public String status;

        /***
         * 购买链接
         * */
        public String buy_h5_url;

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

        /**
         *运作与收费
         * */
        public String fee_url;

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
        public ArrayList<SmallTargetDetailBuild> building_funds;

        /***
         *按钮
         * */
        public SmallTargetDetailButton button;

        /***
         *目标达成度
         * */
        public double achieving_rate;

        /***
         *通知提示开关
         * */
        public boolean is_open_notify;

        /***
         *提示内容
         * */
        public String notify_title;
        /***
         *落地页小tip
         * */
        public String small_tip;

        /**
         * One fund in building_funds; fund_percent is its only numeric field.
         */
        public static class SmallTargetDetailBuild {
            /***
             *基金编号
             * */
            public String fund_code;

            /***
             *基金比例
             * */
            public double fund_percent;

            /***
             *基金名称
             * */
            public String nickname;

            /***
             *基金分类
             * */
            public String fund_cate;
        }

        /**
         * is_shown and can_click are separate flags, so a button can be shown but not clickable.
         */
        public static class SmallTargetDetailButton {

            /***
             *按钮描述
             * */
            public String text;

            /***
             *是否显示按钮
             * */
            public boolean is_shown;

            /***
             *是否可以点击
             * */
            public boolean can_click;
        }
    }
}
