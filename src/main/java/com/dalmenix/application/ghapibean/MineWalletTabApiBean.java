/*
 * Response whose data holds three booleans, one per wallet tab.
 */
package com.dalmenix.application.ghapibean;

public class MineWalletTabApiBean extends BaseApiBean {
    public MineWalletTabBean data;

    public class MineWalletTabBean {
        public boolean money_fund;
        public boolean super_cash_fund;
        public boolean sxb;
    }
}
