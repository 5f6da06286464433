/*
 * Describes the chosen bank card and its agreement text for a payment; Serializable so it can
 * travel with screens.
 */
package com.dalmenix.application.ghbeanConstraint;

import com.dalmenix.application.ghbean.BankCardBeanApp;

import java.io.Serializable;

/**
 * 支付方式：当前选用的银行卡与协议。
 */
public interface PayMethodIntoInf extends Serializable {

    /**
     * Replaces the selected card, which getBankCard then returns.
     */
    void setBankCard(BankCardBeanApp bankCardBeanApp);

    BankCardBeanApp getBankCard();

    String getAgreement();
}
