/*
 * Describes the bank behind a bound card: its uid, name, color and per-density icon URLs. It
 * extends BaseApiBean, yet it also serves as a nested field in SMFundPurchaseBindBankBean.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class SMFundPurchaseBankBean extends BaseApiBean implements Serializable {

    public String uid;
    public String name;
    public String color;
    public SMFundPurchaseBindBankIconUrl icon_url;

    public static class SMFundPurchaseBindBankIconUrl implements Serializable {
        public String hdpi;
        public String mdpi;
    }

}
