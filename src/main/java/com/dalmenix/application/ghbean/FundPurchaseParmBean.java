/*
 * Carries the inputs for a fund purchase: fof_code and fund code, risk level, agreement link,
 * start and maximum amounts, the entered money and a purchase page link.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class FundPurchaseParmBean implements Serializable {

    public String fof_code;

    public String fund_code;

    public String risk_level;

    public String agreement_url;

    public double start_amount;

    public double max_amount;

    public String name;

    public double money;

    public String buy_h5_url;

    public boolean noSupportCrash;
}
