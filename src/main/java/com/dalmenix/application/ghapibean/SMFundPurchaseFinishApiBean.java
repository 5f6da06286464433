/*
 * Holds a finished purchase's confirm date and the current time, both kept as strings.
 */
package com.dalmenix.application.ghapibean;

public class SMFundPurchaseFinishApiBean extends BaseApiBean {

    public SMFundPurchaseFinishApiBeanContent data;


    public static class SMFundPurchaseFinishApiBeanContent {

        public String confirm_date;
        public String current_time;

    }
}
