/*
 * Serializable entry of a redemption schedule: date and status as text, share amount as a double.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class BatchBackPlanBean implements Serializable {

    public String back_date;//赎回日期
    public String status;//是否实际赎回
    public double amount;//赎回份额
}
