/*
 * Response carrying amount and back_date directly on the class instead of under a data field.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class BatchBackPlanApiBean extends BaseApiBean implements Serializable{

    public double amount;
    public String back_date;

}
