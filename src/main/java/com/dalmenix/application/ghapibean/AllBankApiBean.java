/*
 * Response wrapper grouping bank cards by use: hoarder and balance_account are lists of
 * BankCardBean, while fund splits into bankcard and super_cash_fund lists of FundBankCard. Each
 * FundBankCard pairs an SMFundPurchaseBindBankBean with a trade account and a card number.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class AllBankApiBean extends BaseApiBean {
    public AllBankBean data;

    public static class AllBankBean {
        public ArrayList<BankCardBean> hoarder;
        public ArrayList<BankCardBean> balance_account;
        public FundBankBean fund;

        public static class FundBankBean {
            public ArrayList<FundBankCard> bankcard;
            public ArrayList<FundBankCard> super_cash_fund;

            public static class FundBankCard implements Serializable{
                public SMFundPurchaseBindBankBean bank;
                public String trade_account;
                public String card_number;
            }
        }
    }
}
