/*
 * Response wrapper for one fund's details. Its factors, functions and operations reuse the nested
 * types of FundPositionApiBean, so both responses share those classes.
 */
package com.dalmenix.application.ghapibean;

import java.util.List;

public class GHFundDetailsApiBean extends BaseApiBean {
    public GHFundDetailsBean data;

    public static class GHFundDetailsBean {
        public String complete_time;
        public String risk_ability;
        public List<FundPositionApiBean.Factor> factors;
        public String purchase_fee;
        public String confirm_time;
        public List<FundPositionApiBean.Function> functions;
        public List<FundPositionApiBean.Operation> operations;
        public String trade_rules_url;
        public String cat;
        public String name;
        public String code;
        public List<String> tags;
    }
}
