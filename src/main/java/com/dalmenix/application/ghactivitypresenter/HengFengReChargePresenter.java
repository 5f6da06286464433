/*
 * Drives the deposit screen. getReChargeBank loads the linked card and stores its per-order limit,
 * daily limit and mobile number, and reChargeLimit loads the minimum amount. goReChargeSms checks
 * a typed amount against all three, then confirmOrder requests an SMS order and opens a code-entry
 * dialog holding the amount, phone and order code. Limits still at their zero defaults make the
 * checks strict: with single_limit 0, every positive amount is rejected, so both loaders have to
 * succeed before a deposit can pass.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivityipresenter.HengFengRechargeIPresenter;
import com.dalmenix.application.ghactivityiview.HengFengRechargeIView;
import com.dalmenix.application.ghapibean.BankForCreateApiBean;
import com.dalmenix.application.ghapibean.HengFengRechargeLimitApiBean;
import com.dalmenix.application.ghapibean.HengfengOpenAccountSmsApiBean;
import com.dalmenix.application.ghbean.HengFengReChargeBean;
import com.dalmenix.application.ghfragment.ReChargeCodeDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

/**
 * @Note 类名称：  HengFengReChargePresenter
 * @Note 类描述：  恒丰存钱
 */
public class HengFengReChargePresenter extends GHPresenter<HengFengRechargeIView> implements HengFengRechargeIPresenter {

    /**
     * Minimum deposit set by reChargeLimit; it stays 0 until that call succeeds.
     */
    private int limit;
    /**
     * Set by getReChargeBank and copied into the code dialog's bean; it stays null if that load
     * has not succeeded.
     */
    private String phone;//验证码通知
    private double day_limit;//每日限度
    private double single_limit;//单笔限额

    /**
     * 初始化恒丰银行卡数据
     */
    @Override
    @Background
    public void getReChargeBank() {
        BankForCreateApiBean data = GHHttpHepler.getInstance().getHttpIServiceForLogin().getHengfengPartner("pchf");
        if (data != null && data.success) {
            // The limits are kept as doubles for the checks, while the labels use int-cast copies,
            // so a fractional limit is shown truncated but compared exactly.
            single_limit = data.data.order_limit;
            day_limit = data.data.amount_limit;
            String order_limit = GHStringUtils.getMoney((int) data.data.order_limit);
            String amount_limit = GHStringUtils.getMoney((int) data.data.amount_limit);
            String bankDes = String.format(GHHelper.getInstance().getString(R.string.hengfeng_recharge_limit), data.data.bank.name, order_limit, amount_limit);
            // cutBankCardNum returns an empty string for short numbers, so a card number of four
            // or fewer characters is shown as "name()".
            getView().setBankCard(data.data.bank.name + "(" + cutBankCardNum(data.data.card_number) + ")", bankDes);
            this.phone = data.data.mobile_phone;
        }

    }

    /**
     * 银行卡号截取
     */
    private String cutBankCardNum(String cardNumber) {
        // Returns the last four characters, e.g. "1234567890" gives "7890"; null, or four or fewer
        // characters, gives an empty string.
        if (cardNumber == null || cardNumber.length() <= 4) {
            return "";
        }
        return cardNumber.substring(cardNumber.length() - 4);
    }


    /**
     * 点击下一步
     */
    @Override
    @Background
    public void goReChargeSms(String amount) {

        if (StringUtils.isEmpty(amount)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.hengfeng_recharge_money_empty));
            return;
        }
        // Rejects a trailing dot: "100." splits to ["100"] because split drops trailing empty
        // strings, so the length is 1. "100.5" splits into two parts and passes, and ".5" splits
        // to ["", "5"] and also passes.
        if (amount.contains(".")) {
            String[] amounts = amount.split("\\.");
            if (amounts.length == 1) {
                GHToast.show(GHHelper.getInstance().getString(R.string.hengfeng_recharge_money_error));
                return;
            }
        }
        // Double.valueOf throws NumberFormatException on text that is not a number; this method
        // does not catch it.
        double money = Double.valueOf(amount);

        // Checks run minimum, then per-order, then daily: with limit 100, single_limit 50000 and
        // day_limit 20000, an amount of 50 fails the first check, 60000 fails the second and 30000
        // fails the third.
        if (money < limit) {
            // limit + "" turns the int into text, e.g. 100 becomes "100".
            GHToast.show(String.format(GHHelper.getInstance().getString(R.string.hengfeng_recharge_money_less), limit + ""));
            return;
        }
        if (money > single_limit) {
            String order_singele_limit = GHStringUtils.getMoney((int) single_limit);
            GHToast.show(String.format(GHHelper.getInstance().getString(R.string.hengfeng_recharge_money_more), order_singele_limit));
            return;
        }
        if (money > day_limit) {
            String bankDayLimit = GHStringUtils.getMoney((int) day_limit);
            GHToast.show(String.format(GHHelper.getInstance().getString(R.string.hengfeng_recharge_bank_day_limit), bankDayLimit));
            return;
        }

        // The original string is passed on, not the parsed double, so the amount is sent as typed,
        // e.g. "100.50".
        confirmOrder(amount);
    }

    /**
     * 恒丰存钱限制
     */
    @Override
    @Background
    public void reChargeLimit() {
        HengFengRechargeLimitApiBean data = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRechargeLimit();
        if (data != null && data.success) {
            limit = data.data.min_recharge_amount;
            String newLimit = String.format(GHHelper.getInstance().getString(R.string.hengfeng_recharge_money_less_des), limit + "");
            getView().showLimitDes(newLimit);
        }
    }

    /**
     * 确认信息
     * @param amount
     */
    @Override
    @Background
    public void confirmOrder(String amount) {
        // finally always calls closeLoading, so on success it runs twice, once before the dialog
        // opens and once after it.
        try {
            HashMap<String, String> body = new HashMap<String, String>();
            body.put("amount", amount);
            getView().loading();
            HengfengOpenAccountSmsApiBean hengfengOpenAccountSmsApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getReChargeSms(body);
            if (hengfengOpenAccountSmsApiBean != null && hengfengOpenAccountSmsApiBean.success) {
                getView().closeLoading();
                // The new order code from the SMS response goes to the dialog together with the
                // amount and the stored phone.
                showBuyDialog(amount, hengfengOpenAccountSmsApiBean.data.order_code);
            }
        } finally {
            getView().closeLoading();
        }
    }

    /**
     * Packs the amount, phone and order code into a serializable bean stored under the
     * "rechargecodedialogbean" key, which becomes the dialog's arguments.
     */
    private void showBuyDialog(String amount, String order_code) {

        HengFengReChargeBean hengFengReChargeBean = new HengFengReChargeBean();
        hengFengReChargeBean.charge_money = amount;
        hengFengReChargeBean.phone = phone;
        hengFengReChargeBean.order_code = order_code;
        ReChargeCodeDialogFragment reChargeCodeDialogFragment = ReChargeCodeDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("rechargecodedialogbean", hengFengReChargeBean);
        reChargeCodeDialogFragment.setArguments(bundle);
        FragmentManager fManager = getFManager();
        // A DialogFragment instance takes the else branch and is shown through
        // VdsAgent.showDialogFragment with an empty tag.
        if (!(reChargeCodeDialogFragment instanceof DialogFragment)) {
            reChargeCodeDialogFragment.show(fManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) reChargeCodeDialogFragment, fManager, "");
        }

    }


}
