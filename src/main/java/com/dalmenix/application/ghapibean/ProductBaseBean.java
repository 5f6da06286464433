/*
 * Shared product description implementing ManageProductBaseBean: identity, dates, amount limits
 * and step, rates, quota figures, display state, tags, risk data and vendor. Because it extends
 * BaseApiBean, a product also carries the base response fields. Rates, limits and quotas are
 * doubles, while amount is kept as text.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.ManageProductBaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductBaseBean extends BaseApiBean implements ManageProductBaseBean, Serializable {
    public String title;
    public String name;
    public String uid;
    public String start_date;
    public double min_amount;
    public double annual_rate;
    public Annotations annotations;
    public String agreement_url;
    public PeriodBean period;
    public double max_amount;
    public double step;
    public String withdraw_rule;
    public String check_benefit_date;
    public String activity_introduction;
    public String activity_title;
    public String intro_url;
    public ProductStateBean display_status;
    public ArrayList<String> tags;
    public String help_url;
    public RiskLimitsApiBean risk_info;

    public double quota;
    public double showing_quota;
    public String quota_update_text;

    /**
     * Stored apart from annual_rate; nothing in this class combines the rates.
     */
    public double add_bonus_rate;
    public double calculate_rate;

    public String risk_level;

    public boolean can_show_3rd_layer; // 是否显示第三方产品详情页

    public String amount;

    public int showing_priority;

    public VendorBean vendor;
    public boolean is_open_risk;
}
