/*
 * One order record; amount and refund date are text, so parse before arithmetic.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class OrderRecordBean implements Serializable {
    public String refund_date;
    public String amount;
    public String status;
    public String order_id;
    public String vendor;
}
