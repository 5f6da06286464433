package com.dalmenix.application.ghibean;

/**
 * 该Model的实现类都是和提现获得基金的银行卡信息
 */
public interface ICashFundBankInfo {
    /**
     * 资金账号
     */
    String getTradeAccount();

    /**
     * 可提取基金的Key
     * 用于Key-Value 中的Key
     */
    String getBankTitle();

    /**
     * 单笔限额
     */
    double getSingleLimit();

    /**
     * Kept as a double like getSingleLimit, so sums and comparisons carry floating-point rounding.
     */
    double getDrawAmount();

    // 各种银行对应的icon 的Url
    String getIconStr();

    // 保存默认的资金账号
    void setDefalutTradeAccount(String tradeAccount);

    // 根据Amount显示提现金额
    String getBankLimit(String moneyStr);
}
