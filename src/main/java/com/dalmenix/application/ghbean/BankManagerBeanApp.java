/*
 * Adapts a BankCardBeanApp to PayMethodIntoInf by storing it through setBankCard and returning it
 * from getBankCard.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghbeanConstraint.PayMethodIntoInf;

public class BankManagerBeanApp implements PayMethodIntoInf {
    private BankCardBeanApp bankCardBeanApp;

    @Override
    public void setBankCard(BankCardBeanApp bankCardBeanApp) {
        this.bankCardBeanApp = bankCardBeanApp;
    }

    @Override
    public BankCardBeanApp getBankCard() {
        return bankCardBeanApp;
    }

    @Override
    public String getAgreement() {
        return null;
    }
}
