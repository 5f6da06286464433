/*
 * Row for a bank-card picker when changing cards, implementing SelectBankSelectItemBean. It holds
 * display strings, flags that mark support status and section headers, and both API card beans
 * behind the row.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.BankCardBean;
import com.dalmenix.application.ghapibean.BankCardInfoBean;

public class ChangeBankSelectBankItemBean implements SelectBankSelectItemBean {
    public String logoUrl;//银行logo
    public String bg_url;//后台配置的银行背景图
    public int cardColor;//卡颜色
    public String bankName;//银行名字
    public String bankNumber;//银行卡号(后4位)
    public boolean isSupport;//是否是零钱本支持的银行
    public boolean isNoSupportTitle;//是否是不支持列表的头
    public boolean isShowHeader;//是否显示头,即是否是该支持状态的第一个
    public boolean isViewHeight;//是否要显示一个高度给其他以便和别的选择列表一样
    public String noBankDes;//不支持弹窗说明
    public String bankContent;
    public boolean isShowDefault;//是否显示默认卡
    public BankCardInfoBean bankCardInfoBean;
    public BankCardBean bankCardBean;
}
