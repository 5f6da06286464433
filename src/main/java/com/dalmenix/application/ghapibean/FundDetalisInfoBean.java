/*
 * Serializable fund profile holding code, labels, fees and asset size.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class FundDetalisInfoBean implements Serializable {

    public FundDetalisInfoBeanContent data;

    public static class FundDetalisInfoBeanContent implements Serializable {
        public String code;
        public String created;
        public String cat_name;
        public String risk_level;
        /**
         * Fee ratios and total_asset are boxed Doubles, so they may be null; unboxing a null
         * throws NullPointerException.
         */
        public Double custodian_fee_ratio;
        public Double total_asset;
        public String company;
        public Double management_fee_ratio;
        public String invest_object;
        public String nickname;
    }
}
