/*
 * Serializable flat view model for a product detail page. It holds header titles with contents,
 * units and colours, link URLs, a buy button's resource and text, amount limits and scale values,
 * dates, and a ProductBaseBean reference.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.ProductBaseBean;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 产品详情允许的字段
 */

public class ProductDescriptionBean implements Serializable {

    public String title;
    public int titleColor;
    public String leftTitle;
    public String leftTitleContent;
    public String leftTitleContentUnit;
    public String rightTitle;
    public String rightTitleContent;
    public String rightTitleContentUnit;
    public int lineColor;
    public String yx_url, security_url;
    public String loan_agreement_url;
    public String remote_id;
    public String intro_url;

    /**
     * A LinkedHashMap keeps entries in insertion order, so info rows are read back in the order
     * they were put.
     */
    public LinkedHashMap<String, String> productInfoList;
    public int buyBgRes;
    public String buyStr;
    public String descriptionTitle;
    public String descriptionContent;
    public String bugToast;//如果为空，则代表正常数据，如果不为空，则显示当前内容
    public String amount;
    public boolean is_only_balance;
    public double annual_rate;
    public double scale_max_amount;
    public double scale_default_amount;

    public boolean can_show_3rd_layer;
    public String helpUrl;

    public double min_amount, max_amount;
    public int scale;
    public int period_value;
    public String back_method;
    public String addBonusRate;

    //定期 - 到期日前
    public String origin_date;
    public String expect_due_date;
    public String channel;

    public ProductBaseBean productBaseBean;
}
