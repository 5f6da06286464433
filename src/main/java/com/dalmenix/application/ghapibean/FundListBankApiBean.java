/*
 * Response wrapper listing bank cards, each with its bank details, trade account and the funds
 * held through it.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class FundListBankApiBean extends BaseApiBean {


    public ArrayList<FundListBankBean> data;

    public static class FundListBankBean {
        public BankDetail bank_info;
        public ArrayList<FundListBean> fund_list;
        public String bank_card;
        public String trade_account;
    }

    public static class FundListBean {
        public String nickname;
        public String code;
        /**
         * Shares that can be redeemed from this card's holding, as a double.
         */
        public double redeemable_shares;
    }

    public static class BankDetail {
        public String conditions;
        public double day_limit;
        /**
         * discount is an int while the limits are doubles.
         */
        public int discount;
        public String img;
        public String name;
        public String serial;
        public double single_limit;
    }
}
