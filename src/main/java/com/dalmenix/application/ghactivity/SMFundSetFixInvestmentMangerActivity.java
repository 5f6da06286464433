/*
 * Drives the screen where a scheduled fund investment is set up or managed: choosing an amount and
 * a payment source (cash balance or bank card), then confirming or pausing the plan. Work is split
 * with a presenter. initData asks for schedule info, setData then requests the bank list with
 * getBank, and setBankInfo requests the fee with getFee, whose result comes in through setFee. The
 * selected FundPurchaseItemBean is shared state read by the fee display, the amount limits and the
 * confirm action. It is first set by setBankInfo and replaced by each later onEvent delivery.
 * Amount changes in chooseView and fee results both end in updateFee, which redraws the rates and
 * swaps them for a limit message when the amount is too large.
 */
package com.dalmenix.application.ghactivity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghactivityipresenter.SMFundSetFixedInvestmentMangerIPresenter;
import com.dalmenix.application.ghactivityiview.SMFundSetFixedInvestmentMangerIView;
import com.dalmenix.application.ghactivitypresenter.SMFundSetFixedInvestmentMangerPresenter;
import com.dalmenix.application.ghapibean.ScheduleInfoApiBean;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghcustomview.FundBankChooseView;
import com.dalmenix.application.ghcustomview.PurchaseSelectorPopupWindow;
import com.dalmenix.application.ghcustomview.ShuoMClickableSpan;
import com.dalmenix.application.ghcustomview.SmileRegularInvestView;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

@Presenter(SMFundSetFixedInvestmentMangerPresenter.class)
public class SMFundSetFixInvestmentMangerActivity extends GHABActivity<SMFundSetFixedInvestmentMangerIPresenter> implements ConfirmCancelDialogFragment.ConfirmCancelCallBack, SMFundSetFixedInvestmentMangerIView, View.OnClickListener, SmileRegularInvestView.OnItemChangedListener, PopupWindow.OnDismissListener {
    /**
     * Intent extra key under which the caller passes the risk level that initData reads into
     * diskLevel.
     */
    public static final String DISKLEVEL = "diskLevel";
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.bt_setfixed_investment_confirm)
    Button btSetfixedInvestmentConfirm;
    @InjectView(R.id.tv_fixed_investment_bank)
    TextView tvFixedInvestmentBank;
    @InjectView(R.id.tv_setfixed_investment_first_debit)
    TextView tvSetfixedInvestmentFirstDebit;
    @InjectView(R.id.tv_setfixed_investment_first_debit_date)
    TextView tvSetfixedInvestmentFirstDebitDate;
    @InjectView(R.id.tv_fund_purchase_method_amount)
    TextView tvFundPurchaseMethodAmount;
    @InjectView(R.id.iv_fund_purchase_method)
    ImageView ivFundPurchaseMethod;
    @InjectView(R.id.iv_fund_purchase_arrow)
    ImageView ivFundPurchaseArrow;
    @InjectView(R.id.cv_fund_purchase_method)
    CardView cvFundPurchaseMethod;
    @InjectView(R.id.tv_setfixed_investment_debit_date)
    TextView tvSetfixedInvestmentDebitDate;
    @InjectView(R.id.tv_setfixed_investment_frequency)
    TextView tvSetfixedInvestmentFrequency;
    @InjectView(R.id.main_view)
    RelativeLayout mainView;
    @InjectView(R.id.choose_view)
    SmileRegularInvestView chooseView;
    @InjectView(R.id.fee_txt)
    TextView feeTxt;
    @InjectView(R.id.old_rate_txt)
    TextView oldRateTxt;
    @InjectView(R.id.new_rate_txt)
    TextView newRateTxt;
    @InjectView(R.id.agreement_txt)
    TextView agreementTxt;
    @InjectView(R.id.fund_bank_choose)
    FundBankChooseView bankChooseView;
    @InjectView(R.id.ll_has_bank_info)
    View hasBankInfo;
    @InjectView(R.id.layerView)
    View layerView;
    /**
     * Created on the first showDialog call and reused afterwards.
     */
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;
    /**
     * Risk level from the launching intent. It is sent to the presenter on every onResume and with
     * each confirm.
     */
    public String diskLevel;
    ScheduleInfoApiBean.ScheduleInfoApiBeanContent data;
    private PurchaseSelectorPopupWindow purchaseSelectorPopupWindow; // 银行选择
    /**
     * Lets setBankInfo apply only its first call; later payment-method changes arrive through
     * onEvent instead.
     */
    private boolean onlyFirst = true;
    /**
     * rate and market_rate hold percentages made by getCRate for display, while moneyRate keeps
     * the raw fraction used to compute the fee amount.
     */
    private double rate;
    private double moneyRate;
    private double market_rate;
    /**
     * Discount from setFee as text. updateFee uses it only when the selected bean's own discount
     * is not positive.
     */
    private String discount;
    /**
     * Selected payment source. While null, confirm shows a toast and updateFee does nothing.
     */
    private FundPurchaseItemBean fundPurchaseItemBean;

    /**
     * uid and is_checked are both handed to the popup in showPayMthod.
     */
    private String uid;//后台返回的银行id
    private String is_checked;//后台返回的判断字段

    @Override
    public int layoutId() {
        return R.layout.fragment_setfixed_investment;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object value, int type) {
        super.setActionbarTitle(value, type);
        tv_title.setText((String) value);
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        diskLevel = getIntent().getStringExtra(DISKLEVEL);//风险等级
        purchaseSelectorPopupWindow = new PurchaseSelectorPopupWindow(this, this);
        purchaseSelectorPopupWindow.setOnDismissListener(this);
        chooseView.setOnItemChangedListener(this);
        getPresenter().getScheduleInfo();
    }

    @Override
    protected void onResume() {
        // Repeats the risk request with diskLevel each time the screen returns to the foreground,
        // not only on first start.
        super.onResume();
        getPresenter().getRisk(diskLevel);
    }

    @OnClick(R.id.tv_right)
    public void showDialog() {
        // The dialog callbacks are comfirm, which only dismisses it, and cancle, which pauses the
        // plan through the presenter. The pause-confirm string is passed as the first label and
        // the continue string as the second.
        if (confirmCancelDialogFragment == null) {
            String confirm = GHHelper.getInstance().getString(R.string.fixed_investment_continue);
            String cancle = GHHelper.getInstance().getString(R.string.fixed_investment_pause_confirm);
            String isfinshbuy = GHHelper.getInstance().getString(R.string.fixed_investment_pause_content);
            confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(cancle, confirm, isfinshbuy, this);
        }
        confirmCancelDialogFragment.show(getFManager(), "");
    }

    @OnClick(R.id.bt_setfixed_investment_confirm)
    public void setBtSetfixedInvestmentConfirm() {
        // A payment source must be chosen first. After that, the same two limits as updateFee are
        // checked in the same order: cash above availableAmount fails first, then any amount above
        // singleAmount. Example: cash with 500 available and 1000 chosen gets the balance toast
        // and nothing is sent, while a card with singleAmount 5000 and 1000 chosen goes on to
        // confirm.
        if (fundPurchaseItemBean == null) {
            GHToast.show(GHHelper.getString(R.string.super_fund_purchase_method2));
            return;
        }
        if (StringUtils.isNotEmpty(String.valueOf(chooseView.getMoney()))) {
            double needPayMoney = Double.parseDouble(getNeedPayMoneyStr());
            if (fundPurchaseItemBean.isCrash && needPayMoney > fundPurchaseItemBean.availableAmount) {
                GHToast.show(getString(R.string.invest_fund_purchase_buy_more_money));
                return;
            }

            if (needPayMoney > fundPurchaseItemBean.singleAmount) {
                GHToast.show(getString(R.string.invest_fund_purchase_buy_more_bank_money));
                return;
            }

            // The amount is sent as chooseView's raw money value, not the formatted string the
            // checks parsed.
            getPresenter().confirm(String.valueOf(chooseView.getMoney()), diskLevel,
                    fundPurchaseItemBean.bankName, fundPurchaseItemBean.isCrash, fundPurchaseItemBean.trade_account);
        } else {
            GHToast.show("请选择定投金额");
        }
    }

    @Override
    public void comfirm() {
        confirmCancelDialogFragment.dismiss();
    }

    @Override
    public void cancle() {
        getPresenter().pauseInvestment();
    }

    /**
     * 传递银行信息
     *
     * @param fundPurchaseItemBean
     */
    @Override
    public void setBankInfo(FundPurchaseItemBean fundPurchaseItemBean) {
        // Only the first call counts. A null bean shows the bank chooser in place of the bank
        // details and greys the confirm button; the button keeps its click handler, which then
        // shows a toast.
        if (onlyFirst) {
            onlyFirst = false;
            this.fundPurchaseItemBean = fundPurchaseItemBean;
            if (fundPurchaseItemBean == null) {
                hasBankInfo.setVisibility(View.GONE);
                bankChooseView.setVisibility(View.VISIBLE);
                btSetfixedInvestmentConfirm.setBackgroundColor(getResources().getColor(R.color.text_d0d0d0));
            } else {
                // Requests the fee for this account. times falls back to 1 when chooseView reports
                // 0 or less.
                getPresenter().getFee(fundPurchaseItemBean.trade_account, fundPurchaseItemBean.isCrash, chooseView.getTimes() > 0 ? chooseView.getTimes() : 1);
                uid = fundPurchaseItemBean.uid;
                // is_checked is set to a fixed marker for cash or for bank here, whereas onEvent
                // copies it from the bean.
                if (fundPurchaseItemBean.isCrash) {
                    initAgreement(true);
                    is_checked = "is_crash_checked";
                } else {
                    initAgreement(false);
                    is_checked = "is_bank_checked";
                }

                // Disables the load transition, so the icon is replaced without a fade.
                RequestOptions options = new RequestOptions();
                options.dontAnimate();
                if (fundPurchaseItemBean.isCrash) {
                    GHHelper.getGlideHelper().with(getApplicationContext())
                            .load(R.drawable.fund_redeem_crash)
                            .apply(options)
                            .into(ivFundPurchaseMethod);
                } else {
                    GHHelper.getGlideHelper().with(getApplicationContext())
                            .load(fundPurchaseItemBean.bankIcon)
                            .apply(options)
                            .into(ivFundPurchaseMethod);
                }
                tvFixedInvestmentBank.setText(fundPurchaseItemBean.bankName);
                // Cash shows the available balance; a bank card shows its single and daily limits.
                if (fundPurchaseItemBean.isCrash) {
                    tvFundPurchaseMethodAmount.setText(GHHelper.getInstance().getString(R.string.super_fund_purchase_available, GHStringUtils.getDoubleToString(fundPurchaseItemBean.availableAmount)));
                } else {
                    tvFundPurchaseMethodAmount.setText(GHStringUtils.getBankLimit(fundPurchaseItemBean.singleAmount, fundPurchaseItemBean.dayAmount));
                }
            }
        }
    }

    /**
     * rate and market_rate arrive as fractions and are turned into percentages for display, and
     * the raw rate is also kept for the fee amount. setFlags replaces oldRateTxt's paint flags
     * with strike-through, so the market rate shows crossed out.
     */
    @Override
    public void setFee(double rate, double market_rate, int discount) {
        this.moneyRate = rate;
        this.rate = getCRate(rate);
        this.market_rate = getCRate(market_rate);
        this.discount = discount + "";
        oldRateTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        updateFee();
    }

    private void updateFee() {
        // Does nothing until a payment source is selected.
        if (fundPurchaseItemBean != null) {

            //老的费率
            oldRateTxt.setText(market_rate + "%");

            //新的费率,原始费率
            String discountStr;
            // The bean's own discount wins when positive; otherwise setFee's value is used.
            // Example: rate 0.15 with a bean discount of 8 gives 0.15%(8折).
            if (this.fundPurchaseItemBean.discount > 0) {
                discountStr = "(" + fundPurchaseItemBean.discount + "折)";
            } else {
                discountStr = "(" + discount + "折)";
            }
            discountStr = rate + "%" + discountStr;
            newRateTxt.setText(discountStr);

            feeTxt.setText(getString(R.string.super_fund_purchase_fee_money, getFeeMoneyStr()));

            double needPayMoney = Double.parseDouble(getNeedPayMoneyStr());

            // When the amount breaks a limit, the fee and old rate are hidden and newRateTxt shows
            // the limit message in place of the rate. The cash balance limit is checked before the
            // single-payment limit.
            if (fundPurchaseItemBean.isCrash && needPayMoney > fundPurchaseItemBean.availableAmount) {

                feeTxt.setVisibility(View.GONE);
                oldRateTxt.setVisibility(View.GONE);
                newRateTxt.setText(getString(R.string.invest_fund_purchase_buy_more_money));

                return;
            }

            if (needPayMoney > fundPurchaseItemBean.singleAmount) {
                feeTxt.setVisibility(View.GONE);
                oldRateTxt.setVisibility(View.GONE);
                newRateTxt.setText(getString(R.string.invest_fund_purchase_buy_more_bank_money));
                return;
            }
            // Restores both views, because an earlier call may have hidden them for an amount that
            // was too large.
            feeTxt.setVisibility(View.VISIBLE);
            oldRateTxt.setVisibility(View.VISIBLE);
        }
    }

    private double getCRate(double fee) {
        // Multiplies by 100 to give a percentage, formats it with DecimalNumberParse, then parses
        // it back to double. For example, a fee of 0.0015 becomes 0.15 before formatting.
        String feeRate = GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(fee * 100), 2, 4);
        double cFeeRate = Double.parseDouble(feeRate);
        return cFeeRate;
    }

    private String getFeeMoneyStr() {
        // Fee in money is the raw fraction times the amount; for example, 0.0015 on 1000 gives 1.5
        // before formatting.
        String feeMoney = GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(moneyRate * chooseView.getMoney()), 2, 4);
        return feeMoney;
    }

    private String getNeedPayMoneyStr() {
        // Formats the chosen amount in the same way as the fee, and callers parse it back with
        // Double.parseDouble.
        double needPayMoney = chooseView.getMoney();
        return GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(needPayMoney), 2, 4);
    }

    private void initAgreement(boolean type) {
        // When type is true, a second clickable agreement is appended after the "and" text.
        // Callers pass true for cash and for a new plan, and false for a bank card.
        String fixedAgreement = getString(R.string.fixed_investment_agreement_url);
        String superTransAgreement = getString(R.string.super_trans_agreement_url);

        SpannableString fixedAgreementSpannableString = new SpannableString(fixedAgreement);
        SpannableString superTransAgreementSpannableString = new SpannableString(superTransAgreement);

        ClickableSpan fixedShuoMClickableSpan = new ShuoMClickableSpan(fixedAgreement, this, ContantsConfig.HTTPURL + "/h5/protocol/dtwt.html ");
        ClickableSpan superTransShuoMClickableSpan = new ShuoMClickableSpan(fixedAgreement, this, ContantsConfig.HTTPURL + "/h5/protocol/cjzh.html");

        fixedAgreementSpannableString.setSpan(fixedShuoMClickableSpan, 0, fixedAgreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        superTransAgreementSpannableString.setSpan(superTransShuoMClickableSpan, 0, superTransAgreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // setText clears the previous content first, so repeated calls rebuild the text instead of
        // adding to it.
        agreementTxt.setText(R.string.fixed_investment_agreement);
        agreementTxt.append(fixedAgreementSpannableString);
        if (type) {
            agreementTxt.append(getString(R.string.and));
            agreementTxt.append(superTransAgreementSpannableString);
        }
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        agreementTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 初始化数据
     *
     * @param data
     */
    @Override
    public void setData(ScheduleInfoApiBean.ScheduleInfoApiBeanContent data) {
        // Fills the screen from schedule info and requests the bank list. A plan that already
        // exists gets the manage title, the next-debit label, the pause action on tvRight and its
        // saved amount preselected in chooseView. A new plan gets the setting title, the
        // first-debit label and both agreements.
        this.data = data;
        getPresenter().getBank();
        // schedule_time is parsed as an ISO 8601 date and shown in medium style as the first or
        // next debit date.
        tvSetfixedInvestmentFirstDebitDate.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(data.schedule_time)));

        if (data.has_scheduled) {
            setActionbarTitle(getResources().getString(R.string.fixed_investment_manger), 0);
            tvSetfixedInvestmentFirstDebit.setText(GHHelper.getInstance().getString(R.string.next_debit_date));
            tvRight.setText(GHHelper.getInstance().getString(R.string.fixed_investment_pause));
            chooseView.setShowMoneyTxt(data.auto_invest_amount + getResources().getString(R.string.yuan));
            chooseView.setDefault(Integer.valueOf(data.auto_invest_amount));
        } else {
            setActionbarTitle(getResources().getString(R.string.fixed_investment_setting), 0);
            initAgreement(true);
            tvSetfixedInvestmentFirstDebit.setText(GHHelper.getInstance().getString(R.string.first_debit_date));
        }
    }

    @OnClick(R.id.cv_fund_purchase_method)
    public void showPayMthod() {
        // Hides the soft keyboard through the current activity's window before any other step, so
        // it closes even when no bank list is available.
        InputMethodManager imm = (InputMethodManager) GHHelper.getScreenHelper().currentActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(GHHelper.getScreenHelper().currentActivity().getWindow().getDecorView().getWindowToken(), 0); // 强制隐藏键盘

        // No popup is shown until the presenter holds a non-empty bank list.
        if (getPresenter().getBankList() == null || getPresenter().getBankList().size() <= 0) {
            return;
        }
        purchaseSelectorPopupWindow.setData(getPresenter().getBankList(), uid, is_checked);
        // Shown at the bottom centre of main_view. layerView is made visible as the backdrop and
        // is hidden again by onDismiss.
        purchaseSelectorPopupWindow.showAtLocation((View) findViewById(R.id.main_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        layerView.setVisibility(View.VISIBLE);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fund_purchase_pop:
                purchaseSelectorPopupWindow.dismiss();
                break;
            case R.id.tv_fund_purchase_pop_add_bank:
                GHGoActivityUtils.goFundSelectBankActivity();
                purchaseSelectorPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Receives a payment source delivered as an event. Unlike setBankInfo, it applies on every
     * call, takes is_checked from the bean and ignores null. It does not call updateFee itself;
     * the displayed fee changes when setFee runs.
     */
    public void onEvent(FundPurchaseItemBean fundPurchaseItemBean) {
        if (fundPurchaseItemBean != null) {
            this.fundPurchaseItemBean = fundPurchaseItemBean;
            getPresenter().getFee(fundPurchaseItemBean.trade_account, fundPurchaseItemBean.isCrash, chooseView.getTimes() > 0 ? chooseView.getTimes() : 1);
            uid = fundPurchaseItemBean.uid;
            is_checked = fundPurchaseItemBean.is_checked;

            RequestOptions options = new RequestOptions();
            options.dontAnimate();
            if (fundPurchaseItemBean.isCrash) {
                initAgreement(true);
                GHHelper.getGlideHelper().with(getApplicationContext())
                        .load(R.drawable.fund_redeem_crash)
                        .apply(options)
                        .into(ivFundPurchaseMethod);
            } else {
                GHHelper.getGlideHelper().with(getApplicationContext())
                        .load(fundPurchaseItemBean.bankIcon)
                        .apply(options)
                        .into(ivFundPurchaseMethod);
                initAgreement(false);
            }
            tvFixedInvestmentBank.setText(fundPurchaseItemBean.bankName);

            if (fundPurchaseItemBean.isCrash) {
                tvFundPurchaseMethodAmount.setText(GHHelper.getInstance().getString(R.string.super_fund_purchase_available, GHStringUtils.getDoubleToString(fundPurchaseItemBean.availableAmount)));
            } else {
                tvFundPurchaseMethodAmount.setText(GHStringUtils.getBankLimit(fundPurchaseItemBean.singleAmount, fundPurchaseItemBean.dayAmount));
            }
        }
    }

    @Override
    public void onChanged(View v) {
        updateFee();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up in the activity's content, so injection needs the layout to be in
        // place; the injected fields stay null until this runs.
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onDismiss() {
        layerView.setVisibility(View.GONE);
    }
}
