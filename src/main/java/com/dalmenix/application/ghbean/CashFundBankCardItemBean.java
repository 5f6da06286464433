/*
 * Bank card entry for the cash-fund screens. It extends CashFundItemBean with its own copy of the
 * card fields plus the withdrawable money. getBankLimit picks one of two texts. For the save,
 * invest_manger and set_invest request types it formats single and daily limits in wan, qian or
 * yuan units. For any other type it shows the amount from getDrawAmount, which here returns the
 * API money value rather than the parent's -1.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.CashTreasureBankApiBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class CashFundBankCardItemBean extends CashFundItemBean {
    private String iconStr;
    private String bankStr;
    private String bankNum;
    private String cardName;
    private String tradeAccount;
    private double singleLimit;//单次限额
    private double dayLimit;//单日限额
    private double drawalbeAmount;


    /**
     * Reads icon, number, name, limits, trade account and money from the API record, so
     * defaultBanks, its bank and bank.bank must be non-null. The implicit no-arg super constructor
     * leaves the parent's private copies empty, so every getter is overridden to read these
     * fields.
     */
    public CashFundBankCardItemBean(CashTreasureBankApiBean.CashTreasureBank defaultBanks) {
        this.iconStr = defaultBanks.bank.bank.icon_url.hdpi;
        this.bankNum = defaultBanks.card_number;
        this.cardName = defaultBanks.bank.bank.name;
        this.singleLimit = defaultBanks.bank.single_limit;//单次限额，以元为单位
        this.dayLimit = defaultBanks.bank.day_limit;//单日限额，以元为单位
        this.tradeAccount = defaultBanks.trade_account;
        this.drawalbeAmount = defaultBanks.money;
    }

    @Override
    public String getIconStr() {
        return iconStr;
    }

    @Override
    public String getBankTitle() {
        // bankStr is rebuilt from name and number on every call, so the field only holds the last
        // result.
        bankStr = GHStringUtils.getBankAndNum(cardName, bankNum);
        return bankStr;
    }

    @Override
    public String getBankLimit(String askBalanceType) {
        //实时 和  定期，显示银行卡限额
        if ("save".equals(askBalanceType) || "invest_manger".equals(askBalanceType) || "set_invest".equals(askBalanceType)) {
            String single;//单次限额
            String day;//单日限额
            // Whole multiples of 10000 print in wan; for example, 50000 gives 50000/10000.0 = 5.0,
            // parsed with 0 decimals, then the wan string.
            if (singleLimit >= 10000 && singleLimit % 10000 == 0) {
                single = GHStringUtils.DecimalNumberParse(singleLimit / 10000.0 + "", 0) + GHHelper.getInstance().getString(R.string.wan);
            } else if (singleLimit >= 1000 && singleLimit % 1000 == 0) {
                single = GHStringUtils.DecimalNumberParse(singleLimit / 1000.0 + "", 0) + GHHelper.getInstance().getString(R.string.qian);
            } else {
                single = singleLimit + GHHelper.getInstance().getString(R.string.yuan);
            }

            // The daily limit follows the same three tiers on its own, so the single and daily
            // texts may use different units.
            if (dayLimit >= 10000 && dayLimit % 10000 == 0) {
                day = GHStringUtils.DecimalNumberParse(dayLimit / 10000.0 + "", 0) + GHHelper.getInstance().getString(R.string.wan);
            } else if (dayLimit >= 1000 && dayLimit % 1000 == 0) {
                day = GHStringUtils.DecimalNumberParse(dayLimit / 1000.0 + "", 0) + GHHelper.getInstance().getString(R.string.qian);
            } else {
                day = dayLimit + GHHelper.getInstance().getString(R.string.yuan);
            }

            // bank_limit_all receives the single text first and the daily text second as its
            // format arguments.
            return String.format(GHHelper.getInstance().getString(R.string.bank_limit_all),single,day);
        }
        // Any other request type, including null, shows the withdrawable amount instead of the
        // limits.
        return GHHelper.getInstance().getString(R.string.cash_treasure_draw_amount,getDrawAmount());
    }

    @Override
    public String getTradeAccount() {
        return tradeAccount;
    }

    @Override
    public double getDrawAmount() {
        return drawalbeAmount;
    }

    @Override
    public double getSingleLimit() {
        return singleLimit;
    }

    /**
     * Stores the value in the parent's public defaultTradeAccount and adds nothing else.
     */
    @Override
    public void setDefalutTradeAccount(String defalutTradeAccount) {
        super.setDefalutTradeAccount(defalutTradeAccount);
    }
}
