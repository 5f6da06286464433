/*
 * Holds the check result for a bound card: the card's tail number, toast text, availability, card
 * uid, and the bank with its limits.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class SMFundPurchaseBindBankCardApiBean extends BaseApiBean implements Serializable {

    public SMFundPurchaseBindBankCardApiBeanContent data;

    public static class SMFundPurchaseBindBankCardApiBeanContent implements Serializable {

        public String card_number; //银行卡的尾号
        public String toast; //提示信息
        public boolean is_available; //是否可以使用
        public String uid; // 银行卡的唯一标示，区别于储蓄卡的serial
        public SMFundPurchaseBindBankBean bank; //绑定的银行卡信息


    }
}
