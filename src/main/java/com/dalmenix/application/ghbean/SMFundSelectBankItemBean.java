/*
 * One row in the fund bank-card picker, holding the card color, bank name, card tail number, extra
 * text, logo URL and source bank bean, plus flags for the add-card view, the default card and
 * supported state.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.FundSelectBankApiBean;

import java.io.Serializable;

public class SMFundSelectBankItemBean implements Serializable {
    //是否显示添加银行卡
    public boolean isShowView;
    public int cardColor;
    public String bankName;
    public String bankNumber;//银行卡尾号
    public String bankContent;
    public String logoUrl;

    public FundSelectBankApiBean.OpenFundBankBean openFundBankBean;

    public boolean isNoSupportTitle;

    public boolean isShowDefault;
    /**
     * 是否支持
     */
    public boolean isSupport;
}
