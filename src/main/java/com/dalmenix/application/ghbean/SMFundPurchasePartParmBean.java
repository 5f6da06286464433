/*
 * A reduced purchase parameter set in which times is a String and plan_id is a long.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class SMFundPurchasePartParmBean implements Serializable {

    public String times;
    public double single_money;
    public String purchase_number;
    public long plan_id;
}
