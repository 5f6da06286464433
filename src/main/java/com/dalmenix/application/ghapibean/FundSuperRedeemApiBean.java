/*
 * Same shape as the purchase result: an apply_serial string and a long portfolio_id.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class FundSuperRedeemApiBean extends BaseApiBean implements Serializable {
    public FundSuperRedeemApiBeanContent data;

    public static class FundSuperRedeemApiBeanContent {
        public String apply_serial;
        public long portfolio_id;
    }
}
