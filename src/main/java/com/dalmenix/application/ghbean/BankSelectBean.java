/*
 * Serializable wrapper carrying one default bank option from the fund bank-selection API bean.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.FundSelectBankApiBean;

import java.io.Serializable;

public class BankSelectBean implements Serializable {
    public FundSelectBankApiBean.OpenFundBankBean defaultBank;
}
