/*
 * Describes one product's detail on top of ProductBaseBean. It covers buy and due dates, agreement
 * links, flags for coupons, red packages and balance-only purchase, scale limits, and optional
 * points and deduction sub-objects. Two inner classes hold the points and deduction pairs.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class HoarderProductBean extends ProductBaseBean {
    public String app_url;
    public String back_method;
    public ArrayList<BatchBackPlanApiBean> batch_back_plan;
    public String business_code;
    public String buy_date;
    public String channel;
    /**
     * Null when the payload has no deduction block.
     */
    public Deduction deduction;
    public String expect_due_date;
    public boolean is_accepting_coupon;
    public boolean is_accepting_red_package;
    public boolean is_batch_back;
    public boolean is_only_balance;
    public boolean is_time_limit;
    public String loan_agreement_url;
    public PointsBean points;
    /**
     * Compared against by callers of red-package flags; stored here as a double amount.
     */
    public double red_package_min_amount;
    public String remote_id;
    /**
     * The default, maximum and step values describe an amount range; the step is an int while both
     * bounds are doubles.
     */
    public double scale_default_amount;
    public double scale_max_amount;
    public int scale_step;
    public String security_url;
    public String service_agreement_name;
    public String service_agreement_url;
    /**
     * Duration in seconds as a long, paired with the is_time_limit flag.
     */
    public long time_limit_seconds;
    public String yx_url;

    /**
     * Non-static inner class, so each instance belongs to an enclosing HoarderProductBean
     * instance.
     */
    public class PointsBean implements Serializable {
        public int points;
        public int amount;
    }

    public class Deduction implements Serializable {
        public double threshold;
        public double amount;
    }
}
