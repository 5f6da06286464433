/*
 * Wallet early-redemption state built from a PayPurse response. setPayPurse copies the profile
 * balance and hands the transaction to setPurseTeansactionBean. It then builds a separate
 * BankCardBeanApp for this bean and copies two credit dates. The transaction's card is therefore
 * converted twice: once inside purseTeansactionBeanApp and once into bankCard.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.PayPurseApiBean;
import com.dalmenix.application.ghapibean.PurseTeansactionBean;
import com.dalmenix.application.ghbeanConstraint.PayMethodIntoInf;
import com.dalmenix.application.ghbeanConstraint.UserStateBean;

/**
 * 钱宝Mine提前赎回
 */
public class PurseStateBean extends UserStateBean implements PayMethodIntoInf {

    public double money;
    public boolean isSave;

    public String agreement_url;
    public String risk_level;//[string] 风险等级
    public String profit_credited_date;
    public String expected_credited_date;
    public double purseMoney;

    public PurseTeansactionBeanApp purseTeansactionBeanApp;
    public BankCardBeanApp bankCard;

    @Override
    public BankCardBeanApp getBankCard() {
        return null;
    }

    @Override
    public void setBankCard(BankCardBeanApp bankCard) {
        this.bankCard = bankCard;
    }

    @Override
    public String getAgreement() {
        return agreement_url;
    }


    public PurseStateBean() {
    }

    /**
     * A null transaction is ignored. Otherwise the existing PurseTeansactionBeanApp is reused and
     * refilled, and it is created only on first use.
     */
    public void setPurseTeansactionBean(PurseTeansactionBean transaction) {
        if (transaction != null) {
            if (purseTeansactionBeanApp == null) {
                purseTeansactionBeanApp = new PurseTeansactionBeanApp();
            }
            purseTeansactionBeanApp.setPurseTeansactionBean(transaction);
        }

    }

    /**
     * payPurse must be non-null. A missing profile leaves purseMoney unchanged, and a missing
     * transaction or card leaves bankCard unchanged, while both date fields are overwritten on
     * every call.
     */
    public void setPayPurse(PayPurseApiBean.PayPurse payPurse) {
        if (payPurse.profile != null) {
            purseMoney = payPurse.profile.balance;
        }

        setPurseTeansactionBean(payPurse.transaction);

        if (payPurse.transaction != null && payPurse.transaction.bankcard != null) {
            BankCardBeanApp bankCardBeanApp = new BankCardBeanApp();
            bankCardBeanApp.setBankCard(payPurse.transaction.bankcard);
            setBankCard(bankCardBeanApp);
        }
        expected_credited_date = payPurse.expected_credited_date;
        profit_credited_date = payPurse.profit_credited_date;
    }
}
