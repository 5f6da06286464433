/*
 * Wraps a SavingOrderBean in data for an order payment response.
 */
package com.dalmenix.application.ghapibean;

public class PayOrderBean extends BaseApiBean {

    public SavingOrderBean data;
}
