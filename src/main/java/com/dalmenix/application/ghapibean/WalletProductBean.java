/*
 * Adds a code, bank name, remaining hold and redeem amounts, and company to ProductBaseBean.
 */
package com.dalmenix.application.ghapibean;

/**
 * <br>类描述: 钱包产品
 * <br>功能描述: 钱包产品
 * <br>
 */
public class WalletProductBean extends ProductBaseBean {

    public String code;
    public String bank_name;
    public double rest_hold_amount;
    public double rest_redeem_amount;
    public String company;
}
