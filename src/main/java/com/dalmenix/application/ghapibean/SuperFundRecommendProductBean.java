/*
 * Extends the portfolio list entry with status, product_url, discount text, showing_priority and
 * account-authorization flags. The name, fof_code, rates and tags are inherited from
 * SuperFundProductBean, which already makes it Serializable and a FundProductBaseBean.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.FundProductBaseBean;

import java.io.Serializable;

/**
 * <br>类描述: 超级基金-基金组合列表
 * <br>功能描述: 超级基金 - 基金组合列表
 * <br>
 */
public class SuperFundRecommendProductBean extends SuperFundProductBean implements Serializable,FundProductBaseBean {


     public String status;
     public String product_url;
     public String min_buy_rate_discount;
     public int showing_priority;
     // 是否开通第三方信息授权
     public boolean is_open_account;
     // 用户是否需要开通信息授权
     public boolean need_authorize;
     // 用户风险是否匹配产品风险
     public boolean is_can_open_account;
     // 用户开通授权协议
     public String agreement_url;

}
