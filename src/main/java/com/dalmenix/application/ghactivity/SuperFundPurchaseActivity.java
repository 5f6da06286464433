/*
 * Lets the user type an amount for a fund purchase and pick a payment source, then shows the
 * expected fee and confirmation date and requests an SMS code to pay. The purchase parameters come
 * in through the launching intent's extras (see invoke), and the presenter fills the screen back
 * through setBankInfo, setFee and setDate. The chosen payment method is shared state in
 * fundPurchaseItemBean. setBankInfo sets it the first time, and onEvent replaces it whenever a new
 * one is posted on the event bus. afterTextChanged, setFee and payMoney all read that method
 * together with the stored rate, and each compares the typed amount with the start amount and then
 * with either the available balance (isCrash) or the bank's single-payment limit.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivityipresenter.SuperFundPurchaseIPresenter;
import com.dalmenix.application.ghactivityiview.SuperFundPurchaseIView;
import com.dalmenix.application.ghactivitypresenter.SuperFundPurchasePresenter;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.FundPurchaseParmBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghcustomview.FundBankChooseView;
import com.dalmenix.application.ghcustomview.PurchaseSelectorPopupWindow;
import com.dalmenix.application.ghfragment.FundPurchaseDialogFragment;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

/**
 * The annotation names SuperFundPurchasePresenter as this screen's presenter, reached through
 * getPresenter. The activity is also the TextWatcher for the amount field and the click listener
 * handed to the selector popup.
 */
@Presenter(SuperFundPurchasePresenter.class)
public class SuperFundPurchaseActivity extends GHABActivity<SuperFundPurchaseIPresenter> implements TextWatcher, View.OnClickListener, SuperFundPurchaseIView {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.cv_fund_purchase_date)
    CardView cvFundPurchaseDate;
    @InjectView(R.id.tv_fund_purchase_plan)
    TextView tvFundPurchasePlan;
    @InjectView(R.id.et_fund_purchase_plan)
    EditText etFundPurchasePlan;
    @InjectView(R.id.tv_fund_purchase_pay_money)
    TextView tvFundPurchasePayMoney;
    @InjectView(R.id.iv_fund_purchase_method)
    ImageView ivFundPurchaseMethod;
    @InjectView(R.id.tv_fund_purchase_method_name)
    TextView tvFundPurchaseMethodName;
    @InjectView(R.id.tv_fund_purchase_method_amount)
    TextView tvFundPurchaseMethodAmount;
    @InjectView(R.id.tv_super_fund_discount)
    TextView tvSuperFundDiscount;
    @InjectView(R.id.tv_super_fund_rate)
    TextView tvSuperFundRate;
    @InjectView(R.id.tv_fund_purchase_fee_money)
    TextView tvFundPurchaseFeeMoney;
    @InjectView(R.id.tv_super_fund_agreement)
    TextView tvSuperFundAgreement;
    @InjectView(R.id.tv_super_fund_purchase_date)
    TextView tvSuperFundPurchaseDate;
    private PurchaseSelectorPopupWindow purchaseSelectorPopupWindow;
    /**
     * Read from the intent once in initData and never reassigned. start_amount, noSupportCrash,
     * name and the fund codes all come from it.
     */
    private FundPurchaseParmBean fundPurchaseParmBean;//购买参数
    /**
     * Stays null until a payment method arrives. While it is null, afterTextChanged does nothing
     * and payMoney stops with a toast.
     */
    private FundPurchaseItemBean fundPurchaseItemBean;//购买支付方式的参数
    private FundPurchaseDialogFragment fundPurchaseDialogFragment;
    /**
     * Stored as fractions, for example 0.006, and multiplied by 100 for display as a percentage.
     * The value is 0 until setFee runs.
     */
    private double rate;//流程费率
    private double market_rate;
    @InjectView(R.id.ll_has_bank_info)
    View hasBankInfo;
    @InjectView(R.id.fund_bank_choose)
    FundBankChooseView bankChooseView;
    /**
     * Makes setBankInfo adopt a non-null payment method only on its first call, so repeat calls
     * cannot overwrite a method chosen later through onEvent.
     */
    private boolean onlyFirst = true;
    /**
     * Passed to the selector popup along with the bank list. setBankInfo sets is_checked to one of
     * two fixed tags depending on isCrash, while onEvent copies it from the bean.
     */
    private String uid, is_checked;

    @Override
    public int layoutId() {
        return R.layout.activity_super_fund_purchase;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * res must be a String, because anything else fails the cast. The id is only passed on to the
     * superclass.
     */
    @Override
    public void setActionbarTitle(Object res, int id) {
        super.setActionbarTitle(res, id);
        tvTitle.setText((String) res);
    }

    /**
     * Order matters. The parameter bean must be read from the extras before setData, the presenter
     * and initAgreement use it. setData also registers the text watcher before any presenter
     * callback can arrive.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.sm_purchase), 0);
        Bundle bundle = getIntent().getExtras();
        fundPurchaseParmBean = (FundPurchaseParmBean) bundle.getSerializable("fundpurchaseinfo");
        setData(fundPurchaseParmBean);
        getPresenter().initData(fundPurchaseParmBean);
        purchaseSelectorPopupWindow = new PurchaseSelectorPopupWindow(this, this);
        initAgreement();
    }

    /**
     * The risk and bank requests are made again on every resume, including when the user comes
     * back from the add-bank screen opened in onClick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getRisk();
        getPresenter().getBank();
    }

    /**
     * Chooses the agreement text by noSupportCrash and makes the part from the first 《 to the end
     * of the string clickable. The same flag decides which protocol page a click opens.
     */
    private void initAgreement() {
        String agreementStr;
        if (fundPurchaseParmBean.noSupportCrash)
            agreementStr = getString(R.string.small_target_purchase_agreement_next);
        else
            agreementStr = getString(R.string.super_fund_purchase_agreement_next);
        if (agreementStr != null) {
            int start = agreementStr.indexOf("《");
            int end = agreementStr.length();
            // The transparent highlight stops the pressed span from flashing a background color.
            tvSuperFundAgreement.setHighlightColor(getResources().getColor(R.color.bg_00000000));
            GHStringUtils.setClickableTextView(tvSuperFundAgreement, new SpannableString(agreementStr), start, end, new ClickableSpan() {
                @Override
                @Instrumented
                public void onClick(View widget) {
                    VdsAgent.onClick(this, widget);
                    if (fundPurchaseParmBean.noSupportCrash)
                        GHGoActivityUtils.goWebActivity(ContantsConfig.HTTPURL + "/h5/protocol/small_target.html", "");
                    else
                        GHGoActivityUtils.goWebActivity(ContantsConfig.HTTPURL + "/h5/protocol/cjzh.html", "");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_1975d1));
                }
            });
        }
    }

    /**
     * The watcher is added here, so any later change to the field's text, typed or set in code,
     * triggers afterTextChanged. The hint shows the minimum purchase amount.
     */
    private void setData(FundPurchaseParmBean fundPurchaseInfo) {
        etFundPurchasePlan.addTextChangedListener(this);
        tvFundPurchasePlan.setText(fundPurchaseInfo.name);
        etFundPurchasePlan.setHint(getString(R.string.super_fund_purchase_linit, GHStringUtils.getDoubleToString1(fundPurchaseInfo.start_amount)));
    }

    /**
     * The dialog fragment is created on the first tap and reused on later ones.
     */
    @OnClick(R.id.cv_fund_purchase_date)
    public void setCvFundPurchaseDate() {
        if (fundPurchaseDialogFragment == null)
            fundPurchaseDialogFragment = FundPurchaseDialogFragment.newInstance();
        FragmentManager fManager = getFManager();
        if (!(fundPurchaseDialogFragment instanceof DialogFragment))
            fundPurchaseDialogFragment.show(fManager, "");
        else
            VdsAgent.showDialogFragment((DialogFragment) fundPurchaseDialogFragment, fManager, "");
    }

    /**
     * Hides the keyboard first so it does not cover the popup. The popup is then refreshed with
     * the presenter's current bank list and the uid and is_checked of the active method before it
     * is shown at the bottom of main_view.
     */
    @OnClick({R.id.cv_fund_purchase_method})
    public void showPayMthod() {
        InputMethodManager imm = (InputMethodManager) GHHelper.getScreenHelper().currentActivity().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(GHHelper.getScreenHelper().currentActivity().getWindow().getDecorView().getWindowToken(), 0);
        purchaseSelectorPopupWindow.setData(getPresenter().getBankList(), uid, is_checked);
        View mainView = findViewById(R.id.main_view);
        if (!(purchaseSelectorPopupWindow instanceof PopupWindow))
            purchaseSelectorPopupWindow.showAtLocation(mainView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        else
            VdsAgent.showAtLocation((PopupWindow) purchaseSelectorPopupWindow, mainView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Starting point for this screen. It stores the parameters under the same key that initData
     * reads, so the two keys must stay in step.
     */
    public static void invoke(FundPurchaseParmBean fundPurchaseInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("fundpurchaseinfo", fundPurchaseInfo);
        GHHelper.intentTo(SuperFundPurchaseActivity.class, bundle);
    }

    @OnClick(R.id.tv_left)
    public void left(View view) {
        activityFinish();
    }

    /**
     * Receives clicks from the selector popup, which got this activity as its listener in
     * initData. The close icon only dismisses the popup. Add-bank opens the bank selection screen
     * and also dismisses the popup.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_fund_purchase_pop:
                purchaseSelectorPopupWindow.dismiss();
                break;
            case R.id.tv_fund_purchase_pop_add_bank:
                GHGoActivityUtils.goFundSelectBankActivity();
                purchaseSelectorPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Redraws the fee lines and the pay button for the typed amount on every edit, but only once a
     * payment method is known. The checks run in order: below start_amount, then over the
     * available balance for balance payment, then over the bank's single limit. The first one that
     * matches greys the button and shows a message instead of the fee. For example, with
     * start_amount 100, typing 50 greys the button and shows the minimum text. Typing 1000 against
     * a bank limit of 50000 reaches the final branch.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (fundPurchaseItemBean != null) {
            double money;
            if (StringUtils.isNotEmpty(etFundPurchasePlan.getText().toString())) {
                // The field text is parsed directly, so it has to be a plain decimal number.
                money = Double.parseDouble(etFundPurchasePlan.getText().toString());
                if (money < fundPurchaseParmBean.start_amount) {
                    tvFundPurchasePayMoney.setBackgroundColor(getResources().getColor(R.color.text_d0d0d0));
                    tvFundPurchaseFeeMoney.setVisibility(View.GONE);
                    tvSuperFundRate.setVisibility(View.GONE);
                    tvSuperFundDiscount.setText(getString(R.string.super_fund_purchase_fee_des, GHStringUtils.getDoubleToString(fundPurchaseParmBean.start_amount)));
                } else if (fundPurchaseItemBean.isCrash && money > fundPurchaseItemBean.availableAmount) {
                    tvFundPurchaseFeeMoney.setVisibility(View.GONE);
                    tvSuperFundRate.setVisibility(View.GONE);
                    tvSuperFundDiscount.setText(getString(R.string.super_fund_purchase_buy_more_money));
                    tvFundPurchasePayMoney.setBackgroundColor(getResources().getColor(R.color.text_d0d0d0));
                } else if (!fundPurchaseItemBean.isCrash && money > fundPurchaseItemBean.singleAmount) {
                    tvFundPurchaseFeeMoney.setVisibility(View.GONE);
                    tvSuperFundRate.setVisibility(View.GONE);
                    tvSuperFundDiscount.setText(getString(R.string.super_fund_purchase_buy_more_bank_money));
                    tvFundPurchasePayMoney.setBackgroundColor(getResources().getColor(R.color.text_d0d0d0));
                } else {
                    tvFundPurchaseFeeMoney.setVisibility(View.VISIBLE);
                    tvSuperFundRate.setVisibility(View.VISIBLE);
                    // The fee is computed from the formatted rate string, not from the raw rate,
                    // so it matches the percentage shown. For example, rate 0.006 gives 0.6. With
                    // money 1000 the fee is 0.6 / 100 * 1000 = 6 before formatting.
                    String feeRate = GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(rate * 100), 2, 4);
                    String feeMoney = GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString((Double.parseDouble(feeRate) / 100) * money), 2, 4);
                    tvFundPurchaseFeeMoney.setText(getString(R.string.super_fund_purchase_fee_money, feeMoney));
                    tvFundPurchasePayMoney.setBackgroundColor(getResources().getColor(R.color.text_da5162));
                    String rate_sum;
                    rate_sum = GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(rate * 100), 2, 4) + "%(" + fundPurchaseItemBean.discount + "折)";
                    tvSuperFundDiscount.setText(rate_sum);
                }
                // The pay label shows the typed amount in every branch, even when the button is
                // greyed out. payMoney repeats the checks on tap.
                tvFundPurchasePayMoney.setText("支付" + GHStringUtils.DecimalNumberParse(etFundPurchasePlan.getText().toString()) + "元");
            } else {
                // When the field is empty, the discounted rate and the fee label come back without
                // an amount, and the pay label loses its figure.
                String rate_sum;
                rate_sum = GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(rate * 100), 2, 4) + "%(" + fundPurchaseItemBean.discount + "折)";
                tvSuperFundDiscount.setText(rate_sum);
                tvSuperFundRate.setVisibility(View.VISIBLE);
                tvFundPurchaseFeeMoney.setVisibility(View.VISIBLE);
                tvFundPurchaseFeeMoney.setText("预计申购费用: ");
                tvFundPurchasePayMoney.setText("支付");
            }
            // Runs last so a no-fee product overrides whatever the branches above showed.
            showFee();
        }
    }

    /**
     * Applies only to products with noSupportCrash: it shows a fixed no-fee label and hides the
     * rate and discount lines. Otherwise it changes nothing. Because afterTextChanged never makes
     * the discount line visible again, that line stays hidden once it has been hidden here.
     */
    private void showFee() {
        if (fundPurchaseParmBean.noSupportCrash) {
            tvFundPurchaseFeeMoney.setVisibility(View.VISIBLE);
            tvFundPurchaseFeeMoney.setText("无手续费");
            tvSuperFundRate.setVisibility(View.GONE);
            tvSuperFundDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * Checks again on tap because the greyed button can still be clicked. money <= 0 also catches
     * zero when start_amount is 0. The SMS code is requested with the raw field text and the
     * chosen method only after every check passes.
     */
    @OnClick(R.id.tv_fund_purchase_pay_money)
    public void payMoney() {
        if (fundPurchaseItemBean == null) {
            GHToast.show(GHHelper.getString(R.string.super_fund_purchase_method2));
            return;
        }
        if (StringUtils.isNotEmpty(etFundPurchasePlan.getText().toString())) {
            double money = Double.parseDouble(etFundPurchasePlan.getText().toString());
            if (money < fundPurchaseParmBean.start_amount || money <= 0) {
                GHToast.show(getString(R.string.super_fund_purchase_buy_less_money, fundPurchaseParmBean.start_amount));
                return;
            } else if (fundPurchaseItemBean.isCrash && money > fundPurchaseItemBean.availableAmount) {
                GHToast.show(getString(R.string.super_fund_purchase_buy_more_money));
                return;
            } else if (!fundPurchaseItemBean.isCrash && money > fundPurchaseItemBean.singleAmount) {
                GHToast.show(getString(R.string.super_fund_purchase_buy_more_bank_money));
                return;
            }
            getPresenter().getSmsCode(etFundPurchasePlan.getText().toString(), fundPurchaseItemBean);
        } else
            GHToast.show(GHHelper.getInstance().getString(R.string.super_fund_purchase_buy_no_money));
    }

    @Override
    public void setBankInfo(FundPurchaseItemBean fundPurchaseItemBean) {
        // A null method means there is no bank information, so the method row is hidden and the
        // bank chooser is shown instead.
        if (fundPurchaseItemBean == null) {
            hasBankInfo.setVisibility(View.GONE);
            bankChooseView.setVisibility(View.VISIBLE);
        } else {
            if (onlyFirst) {
                onlyFirst = false;
                this.fundPurchaseItemBean = fundPurchaseItemBean;
                // fof_code takes precedence over fund_code whenever it is non-empty.
                if (StringUtils.isNotEmpty(fundPurchaseParmBean.fof_code))
                    getPresenter().getConfirmDate(fundPurchaseParmBean.fof_code, fundPurchaseItemBean.isCrash);
                else
                    getPresenter().getConfirmDate(fundPurchaseParmBean.fund_code, fundPurchaseItemBean.isCrash);
                // The fee request carries the method's trade account. setFee uses the stored
                // method's discount when the answer comes back, which is why the method is stored
                // before the request.
                getPresenter().getFee(fundPurchaseItemBean.trade_account, fundPurchaseItemBean.isCrash);
                uid = fundPurchaseItemBean.uid;
                // The agreement is shown for balance payment, and for bank payment only when the
                // product has noSupportCrash.
                if (fundPurchaseItemBean.isCrash) {
                    tvSuperFundAgreement.setVisibility(View.VISIBLE);
                    is_checked = "is_crash_checked";
                } else {
                    if (fundPurchaseParmBean.noSupportCrash)
                        tvSuperFundAgreement.setVisibility(View.VISIBLE);
                    else
                        tvSuperFundAgreement.setVisibility(View.GONE);
                    is_checked = "is_bank_checked";
                }
                RequestOptions options = new RequestOptions();
                options.dontAnimate();
                // Balance payment uses a fixed drawable. A bank uses its own icon, loaded without
                // the fade-in animation.
                if (fundPurchaseItemBean.isCrash)
                    GHHelper.getGlideHelper().with(getApplicationContext()).load(R.drawable.fund_redeem_crash).apply(options).into(ivFundPurchaseMethod);
                else
                    GHHelper.getGlideHelper().with(getApplicationContext()).load(fundPurchaseItemBean.bankIcon).apply(options).into(ivFundPurchaseMethod);
                tvFundPurchaseMethodName.setText(fundPurchaseItemBean.bankName);
                if (fundPurchaseItemBean.isCrash)
                    tvFundPurchaseMethodAmount.setText(GHHelper.getInstance().getString(R.string.super_fund_purchase_available, GHStringUtils.getDoubleToString(fundPurchaseItemBean.availableAmount)));
                else
                    tvFundPurchaseMethodAmount.setText(GHStringUtils.getBankLimit(fundPurchaseItemBean.singleAmount, fundPurchaseItemBean.dayAmount));
                // Striking through the market rate makes it read as the original price next to the
                // discounted rate.
                tvSuperFundRate.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvFundPurchaseFeeMoney.setText("预计申购费用: ");
            }
            // Runs on every non-null call, including repeats that onlyFirst skips.
            showFee();
        }
    }

    @Override
    public void setBankToast(boolean is_available, String toast) {

    }

    /**
     * Parses the ISO 8601 date from the presenter and formats it in medium style, followed by the
     * estimate label in parentheses.
     */
    @Override
    public void setDate(String date) {
        tvSuperFundPurchaseDate.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(date)) + "(" + getString(R.string.super_fund_purchase_estimate) + ")");
    }

    /**
     * Stores both rates for afterTextChanged and redraws the fee lines for whatever amount is
     * already typed. A method must be set first because fundPurchaseItemBean.discount is read. A
     * positive discount on the method wins over the discount argument. For example, rate 0.006
     * with method discount 0 and argument "8" shows 0.6% followed by (8 and the discount
     * character). Unlike afterTextChanged, this never changes the pay label's text.
     */
    @Override
    public void setFee(double rate, double market_rate, String discount) {
        this.rate = rate;
        this.market_rate = market_rate;
        String marketRateFee = GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(market_rate * 100), 2, 4) + "%";
        tvSuperFundRate.setText(marketRateFee);
        String rate_sum;
        if (fundPurchaseItemBean.discount > 0)
            rate_sum = GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(rate * 100), 2, 4) + "%(" + fundPurchaseItemBean.discount + "折)";
        else
            rate_sum = GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(rate * 100), 2, 4) + "%(" + discount + "折)";
        tvSuperFundDiscount.setText(rate_sum);
        if (StringUtils.isEmpty(etFundPurchasePlan.getText().toString())) {
            tvSuperFundRate.setVisibility(View.VISIBLE);
            tvFundPurchaseFeeMoney.setVisibility(View.VISIBLE);
            tvFundPurchaseFeeMoney.setText("预计申购费用: ");
        } else {
            double money = Double.parseDouble(etFundPurchasePlan.getText().toString());
            // The limit checks follow the same order as afterTextChanged, but the below-minimum
            // branch here leaves the pay button's color unchanged.
            if (money < fundPurchaseParmBean.start_amount) {
                tvFundPurchaseFeeMoney.setVisibility(View.GONE);
                tvSuperFundRate.setVisibility(View.GONE);
                tvSuperFundDiscount.setText(getString(R.string.super_fund_purchase_fee_des, GHStringUtils.getDoubleToString(fundPurchaseParmBean.start_amount)));
            } else if (fundPurchaseItemBean.isCrash && money > fundPurchaseItemBean.availableAmount) {
                tvFundPurchaseFeeMoney.setVisibility(View.GONE);
                tvSuperFundRate.setVisibility(View.GONE);
                tvSuperFundDiscount.setText(getString(R.string.super_fund_purchase_buy_more_money));
                tvFundPurchasePayMoney.setBackgroundColor(getResources().getColor(R.color.text_d0d0d0));
            } else if (!fundPurchaseItemBean.isCrash && money > fundPurchaseItemBean.singleAmount) {
                tvFundPurchaseFeeMoney.setVisibility(View.GONE);
                tvSuperFundRate.setVisibility(View.GONE);
                tvSuperFundDiscount.setText(getString(R.string.super_fund_purchase_buy_more_bank_money));
                tvFundPurchasePayMoney.setBackgroundColor(getResources().getColor(R.color.text_d0d0d0));
            } else {
                tvFundPurchaseFeeMoney.setVisibility(View.VISIBLE);
                tvSuperFundRate.setVisibility(View.VISIBLE);
                tvFundPurchasePayMoney.setBackgroundColor(getResources().getColor(R.color.text_da5162));
                String feeRate = GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(rate * 100), 2, 4);
                String feeMoney = GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString((Double.parseDouble(feeRate) / 100) * money), 2, 4);
                tvFundPurchaseFeeMoney.setText(getString(R.string.super_fund_purchase_fee_money, feeMoney));
            }
        }
        // This is the last step so that the no-fee label wins over the fee just computed.
        showFee();
    }

    @Override
    public void setBankMoney(double singleMaxMoney) {

    }

    /**
     * Turns on event bus delivery, which onEvent relies on to receive a newly chosen method.
     */
    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * Replaces the payment method on every non-null post, unlike setBankInfo, which keeps only its
     * first one. It requests a new confirmation date and fee and redraws the method row. The fee
     * lines themselves are redrawn by setFee, not here.
     */
    @SuppressWarnings("unused")
    public void onEvent(FundPurchaseItemBean fundPurchaseItemBean) {
        if (fundPurchaseItemBean != null) {
            this.fundPurchaseItemBean = fundPurchaseItemBean;
            if (StringUtils.isNotEmpty(fundPurchaseParmBean.fof_code))
                getPresenter().getConfirmDate(fundPurchaseParmBean.fof_code, fundPurchaseItemBean.isCrash);
            else
                getPresenter().getConfirmDate(fundPurchaseParmBean.fund_code, fundPurchaseItemBean.isCrash);
            getPresenter().getFee(fundPurchaseItemBean.trade_account, fundPurchaseItemBean.isCrash);
            uid = fundPurchaseItemBean.uid;
            // Here is_checked is copied from the bean instead of being derived from isCrash as in
            // setBankInfo.
            is_checked = fundPurchaseItemBean.is_checked;
            RequestOptions options = new RequestOptions();
            options.dontAnimate();
            if (fundPurchaseItemBean.isCrash) {
                tvSuperFundAgreement.setVisibility(View.VISIBLE);
                GHHelper.getGlideHelper().with(getApplicationContext()).load(R.drawable.fund_redeem_crash).apply(options).into(ivFundPurchaseMethod);
            } else {
                GHHelper.getGlideHelper().with(getApplicationContext()).load(fundPurchaseItemBean.bankIcon).apply(options).into(ivFundPurchaseMethod);
                if (fundPurchaseParmBean.noSupportCrash)
                    tvSuperFundAgreement.setVisibility(View.VISIBLE);
                else
                    tvSuperFundAgreement.setVisibility(View.GONE);
            }
            tvFundPurchaseMethodName.setText(fundPurchaseItemBean.bankName);
            if (fundPurchaseItemBean.isCrash)
                tvFundPurchaseMethodAmount.setText(GHHelper.getInstance().getString(R.string.super_fund_purchase_available, GHStringUtils.getDoubleToString(fundPurchaseItemBean.availableAmount)));
            else
                tvFundPurchaseMethodAmount.setText(GHStringUtils.getBankLimit(fundPurchaseItemBean.singleAmount, fundPurchaseItemBean.dayAmount));
        }
        // Also runs for a null post, where it works from the method already stored.
        showFee();
    }
}
