/*
 * Serializable copy of a wallet transaction, including a BankCardBeanApp that is kept across
 * refills.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.PurseTeansactionBean;

import java.io.Serializable;

/**
 * Mine钱宝交易返回数据
 */
public class PurseTeansactionBeanApp implements Serializable {

    public String transation_type;
    public String creation_date;
    public String end_date;
    public double amount;
    public String value_date;
    public BankCardBeanApp bankcard;

    public PurseTeansactionBeanApp() {
    }

    /**
     * purseTeansactionBean must be non-null. The bankcard object is created once and then refilled
     * in place on later calls, so anything holding that reference sees the new card values.
     */
    public void setPurseTeansactionBean(PurseTeansactionBean purseTeansactionBean) {

        amount = purseTeansactionBean.amount;//赎回金额
        if (bankcard == null) {
            bankcard = new BankCardBeanApp();
        }
        bankcard.setBankCard(purseTeansactionBean.bankcard);

        creation_date = purseTeansactionBean.creation_date;
        end_date = purseTeansactionBean.end_date;
        transation_type = purseTeansactionBean.transation_type;
        value_date = purseTeansactionBean.value_date;


    }

}
