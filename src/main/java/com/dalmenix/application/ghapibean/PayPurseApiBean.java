/*
 * Payment result: data holds the transaction, credit dates as text and the updated profile as a
 * PureseMineBean.
 */
package com.dalmenix.application.ghapibean;

public class PayPurseApiBean extends BaseApiBean {
    public PayPurse data;
    public static class PayPurse{
        public String expected_credited_date;
        public PurseTeansactionBean transaction;
        public String profit_credited_date;
        public PureseMineApiBean.PureseMineBean profile;
    }
}
