/*
 * Describes a fund portfolio or fixed investment plan, with its fund list and its sale, account,
 * membership and schedule flags. SMFundRecommendProductBean extends it with recommendation fields.
 * Failed deals are grouped in the nested DealsFailedBean.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.FundProductBaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SMFundProductBean implements Serializable, FundProductBaseBean {

    /**
     * 定投没有"total_amount"和"tags"字段
     */
    public double total_amount;
    public String title;// 基金列表页 列表项目标题 是否为定投
    public ArrayList<String> tags;

    public String name;//司组合Title 定投为"基金定投"
    public double target_profit;//十年平均涨幅(定投没有这个字段)
    /**
     * millisecond is a long, and no relation to the date strings is defined in this class.
     */
    public long millisecond;
    public String confirm_date;//定投为进入市场时间(做分割用）
    public boolean has_purchased;

    public String start_time;
    public String deadline;//定投为终止日期(做分割用）
    public boolean is_onsell;// 顾问可售，若为否，则该组合定投已到终止日期
    public ArrayList<FundProductBean> fund_list; /*基金信息*/
    public boolean is_open_account; /*是否开户*/
    public boolean is_can_open_account;
    public boolean is_member; // 是否是顾问
    public String risk_ability; /*风险等级*/
    public String status; /*类型*/
    public boolean is_open; /*是否开通定投*/
    public boolean plan_schedule_opened;
    /**
     * serial is a long here, while the other fund beans in this package keep serial as a String.
     */
    public long serial;
    /**
     * prev_times is a String here but an int in the nested DealsFailedBean.
     */
    public String prev_times;

    public boolean need_authorize;
    /**
     * plan_id is a long here but an int in the nested DealsFailedBean, so copying it there needs a
     * narrowing cast.
     */
    public long plan_id;
    public String end_time;
    public String aip_url;
    public String buy_h5_url;
    public DealsFailedBean deal_info_failed;
    public String schedule_time;

    public boolean has_scheduled;//是否签约监管定投
    public boolean can_buy_in;//是否正在怼进(true：已对进，不在怼进)

    /**
     * Same shape as the failed-deal classes in SMFundMyFundDetailApiBean, but a distinct type.
     */
    public static class DealsFailedBean implements Serializable{
        public int count_failed;
        public ArrayList<DealsFailed> deals_failed;
        public int plan_id;
        public int prev_times;
        public String status;

        public static class DealsFailed implements Serializable{
            public String fund_name;
            public String fund_code;
            public double apply_amount;
            public FeeInfo fee_info;

            public static class FeeInfo implements Serializable {
                public double fare;
                public double market_fare;
            }
        }
    }
}
