/*
 * Base ICashFundBankInfo implementation for a bank card in the cash-fund flow. It is built from a
 * CashTreasureBank API record, or left empty by the no-arg constructor. Getters return the copied
 * fields. getBankLimit formats limits for the save, invest_manger and set_invest request types;
 * otherwise it shows the draw amount, which this class reports as -1. A subclass that shadows
 * these private fields must override every getter, since the getters here read only this class's
 * copies.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.CashTreasureBankApiBean;
import com.dalmenix.application.ghibean.ICashFundBankInfo;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class CashFundItemBean implements ICashFundBankInfo {
    private String iconStr;
    private String bankStr;
    private String bankNum;
    private String cardName;
    private String tradeAccount;//交易账号;
    public String defaultTradeAccount;
    private double singleLimit;//单次限额
    private double dayLimit;//单日限额

    /**
     * Leaves every field null or zero. It also runs as the implicit super constructor of
     * CashFundBankCardItemBean.
     */
    public CashFundItemBean() {
    }

    /**
     * Copies icon, number, bank name, limits and trade account, but not the record's money.
     * defaultBanks, bank and bank.bank must be non-null.
     */
    public CashFundItemBean(CashTreasureBankApiBean.CashTreasureBank defaultBanks) {
        this.iconStr = defaultBanks.bank.bank.icon_url.hdpi;
        this.bankNum = defaultBanks.card_number;
        this.cardName = defaultBanks.bank.bank.name;
        this.singleLimit = defaultBanks.bank.single_limit;//单次限额，以元为单位
        this.dayLimit = defaultBanks.bank.day_limit;//单日限额，以元为单位
        this.tradeAccount = defaultBanks.trade_account;
    }

    @Override
    public String getIconStr() {
        return iconStr;
    }

    @Override
    public String getBankTitle() {
        // bankStr is recomputed on each call rather than reused.
        bankStr = GHStringUtils.getBankAndNum(cardName, bankNum);
        return bankStr;
    }

    @Override
    public String getBankLimit(String askBalanceType) {
        //实时 和  定期，显示银行卡限额
        if ("save".equals(askBalanceType)
                || "invest_manger".equals(askBalanceType)
                || "set_invest".equals(askBalanceType)) {
            String single;//单次限额
            String day;//单日限额
            // Multiples of 10000 print in wan; for example, 200000 gives 200000/10000.0 = 20.0,
            // parsed with 0 decimals, followed by the wan string.
            if (singleLimit >= 10000 && singleLimit % 10000 == 0) {
                single = GHStringUtils.DecimalNumberParse(singleLimit / 10000.0 + "", 0) + GHHelper.getInstance().getString(R.string.wan);
            } else if (singleLimit >= 1000 && singleLimit % 1000 == 0) {
                single = GHStringUtils.DecimalNumberParse(singleLimit / 1000.0 + "", 0) + GHHelper.getInstance().getString(R.string.qian);
            } else {
                single = singleLimit + GHHelper.getInstance().getString(R.string.yuan);
            }

            // The daily limit uses the same tiers, chosen independently of the single limit.
            if (dayLimit >= 10000 && dayLimit % 10000 == 0) {
                day = GHStringUtils.DecimalNumberParse(dayLimit / 10000.0 + "", 0) + GHHelper.getInstance().getString(R.string.wan);
            } else if (dayLimit >= 1000 && dayLimit % 1000 == 0) {
                day = GHStringUtils.DecimalNumberParse(dayLimit / 1000.0 + "", 0) + GHHelper.getInstance().getString(R.string.qian);
            } else {
                day = dayLimit + GHHelper.getInstance().getString(R.string.yuan);
            }

            // bank_limit_all receives the single text then the daily text.
            return String.format(GHHelper.getInstance().getString(R.string.bank_limit_all), single, day);
        }
        // For any other or null request type, the draw-amount string is shown, and in this class
        // that value is -1.
        return GHHelper.getInstance().getString(R.string.cash_treasure_draw_amount, getDrawAmount());
    }

    @Override
    public String getTradeAccount() {
        return tradeAccount;
    }

    @Override
    public double getDrawAmount() {
        // Always -1 in this class; CashFundBankCardItemBean overrides this to return its copied
        // money.
        return -1;
    }

    @Override
    public double getSingleLimit() {
        return singleLimit;
    }

    @Override
    public void setDefalutTradeAccount(String defalutTradeAccount) {
        // Only sets the public field; no method in this class reads defaultTradeAccount.
        this.defaultTradeAccount = defalutTradeAccount;
    }
}
