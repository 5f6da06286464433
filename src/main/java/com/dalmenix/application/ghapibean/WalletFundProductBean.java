/*
 * Describes one wallet fund product for lists typed by ManageProductBaseBean: its code and names,
 * seven-day rate and yield_10k, fees, minimum amount, ranks, tags, risk level, manager and
 * company.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.ManageProductBaseBean;

import java.util.ArrayList;

/**
 * <br>类描述: 钱包产品
 * <br>功能描述: 钱包产品
 * <br>
 */
public class WalletFundProductBean implements ManageProductBaseBean {
    public String code;
    public String product_name;
    public String rate_text;
    /**
     * management_fee_ratio and custodian_fee_ratio are doubles, while fee_info is a separate
     * string.
     */
    public double management_fee_ratio;
    public String fee_info;
    public String period;
    public String nickname;
    public String created;
    public String sale_toast;
    public OpenInfo account_open_info;
    /**
     * is_onsell and is_schedulable are independent flags that read false when unset.
     */
    public boolean is_onsell;
    public boolean is_schedulable;

    public String cat;
    public String cat_name;
    public double total_asset;
    public double min_amount;
    public int showing_priority;
    public String rules;
    public double apr_7day;
    public double yield_10k;
    public double custodian_fee_ratio;
    public double yield_3_month;
    public ArrayList<String> tags;
    public String rank_3_month;
    public String rank_1_year;

    public String share_type;
    public String risk_level;
    public ManagerBean manager;
    public String company;

}
