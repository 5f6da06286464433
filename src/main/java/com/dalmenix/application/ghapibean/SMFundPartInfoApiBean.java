/*
 * Holds fund list details for a purchase: the FundProductBean list, fare and market fare as
 * doubles, and a serial string.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class SMFundPartInfoApiBean extends BaseApiBean implements Serializable{
    public SMFundPartInfoApiBeanBeanContent data;

    public static class SMFundPartInfoApiBeanBeanContent {
        public double fare;
        public ArrayList<FundProductBean> fund_list;
        public double market_fare;
        public String serial;
    }
}
