/*
 * Wraps in data a fund's dividend_type as a string, together with a change-in-progress flag.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class SMFundBonusTypeApiBean extends BaseApiBean implements Serializable{

    public SMFundBonusTypeApiBeanContent data;

    public static class SMFundBonusTypeApiBeanContent {
        public boolean is_changing_dividend_type;//是否在修改过程中
        public String dividend_type;
    }
}
