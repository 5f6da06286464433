/*
 * Carries the detail of one fund-portfolio product: text, links, return figures, risk and
 * account-opening flags, plus lists of factors and purchasable operations. The bean and both inner
 * classes are Serializable.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <br>类描述: 超级基金 详情
 * <br>
 */

public class SuperFundDetailsBean implements Serializable {

    public String name;
    public String img_url;

    // 基金概况
    public String description;

    public String operation_and_fee_url;//运作与费用
    public String buy_h5_url; // 立即购买链接
    // 基金自身分配的唯一键
    public String fof_code;// 基金组合code
    public boolean is_can_open_account;
    public String status; // 状态
    public List<Factor> factors;//因子
    public ArrayList<String> tags;
    public boolean need_authorize;//风险承受能力是否满足
    public String strategy;//产品策略简介
    public List<Operation> operations;//；产品选择，底部有一个可购买产品列表（基金平台）
    public boolean is_open_account;//是否开通了基金通道
    public long follow_num;//关注人数
    public double yield_rate; // ->收益
    public String yield_rate_kind; // -> 收益类型
    public double rate; // -> 历史收益率
    public double start_amount; // -> 起定额/起购金额
    public String short_description; // -> 简介
    public String short_info; // -> 简介
    public String toast;// 开头的提示
    public String strategy_url;//产品说明
    public String risk_ability;//风险等级
    public String issue_url;//产品说明

    public String agreement_url;
    /**
     * The four period yields are separate doubles, each 0 when unset.
     */
    public double yield_1_year; // -> 收益1年
    public double yield_2_year; // -> 收益2年
    public double yield_3_year; // -> 收益3年
    public double yield_6_month; //   -> 收益6个月

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing
     * SuperFundDetailsBean. That bean is also Serializable, so serializing a factor serializes the
     * outer bean too.
     */
    public class Factor implements Serializable {
        public String name;
        public String text;
        public double value;
    }

    /**
     * Also a non-static inner class, so a new instance needs an enclosing SuperFundDetailsBean;
     * category is its only numeric field.
     */
    public class Operation implements Serializable {
        public int category;
        public String sub_name;
        public String name;
        public String key;
        public String url;

    }
}
