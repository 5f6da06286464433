/*
 * Holds one order row: amount, expected profit, interest end date, order id, product name, vendor,
 * and whether reinvestment is set along with its text.
 */
package com.dalmenix.application.ghbean;

public class HoardAssistantDetailItemBean {
    public double amount;
    public double expected_profit;
    public String interest_end_date;
    public String order_id;
    public String product_name;
    public String vendor;
    public boolean is_set_reinvest;
    public String reinvest_text;

}
