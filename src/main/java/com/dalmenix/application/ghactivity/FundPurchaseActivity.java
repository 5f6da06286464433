/*
 * Fund purchase screen: it receives a FundPurchaseParmBean through the launch Bundle and hands it
 * to its presenter. It then asks the presenter for fee rates, using one request when fof_code is
 * set and another when it is not, and for bank details. The presenter answers through setBank,
 * setFee, setBankMoney and setBankToast, which mostly just store values. As the amount text
 * changes, afterTextChanged recolours the pay button and recomputes both fee figures from the
 * stored rates. payMoney checks the amount against those stored limits before asking the presenter
 * for an SMS code. The stored numbers stay 0, false or null until the presenter calls back.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.FundPurchaseIPresenter;
import com.dalmenix.application.ghactivityiview.FundPurchaseIView;
import com.dalmenix.application.ghactivitypresenter.FundPurchasePresenter;
import com.dalmenix.application.ghbean.FundPurchaseParmBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

/**
 * 类描述：购买基金界面
 */
@Presenter(value = FundPurchasePresenter.class)
public class FundPurchaseActivity extends GHABActivity<FundPurchaseIPresenter> implements FundPurchaseIView, TextWatcher {

    /**
     * Bundle key that invoke writes and initData reads; both sides must use this same string.
     */
    private static final String FUNDPURCHASEINFO = "purchase_fund_info";
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_fund_purchase_bank_number)
    TextView tvFundPurchaseBankNumber;//银行信息
    @InjectView(R.id.et_fund_purchase_sum_money)
    EditText etFundPurchaseSumMoney;//支付基金金额（输入金额）
    @InjectView(R.id.tv_fund_purchase_name)
    TextView tvFundPurchaseName;
    @InjectView(R.id.tv_fund_purchase_cost_money)
    TextView tvFundPurchaseCostMoney;//按市场费率计算的手续费（中划线）
    @InjectView(R.id.tv_fund_purchase_cost_money_sale_red)
    TextView tvFundPurchaseCostMoneySaleRed;//红色费率计算金额
    @InjectView(R.id.tv_fund_purchase_pay_money)
    TextView tvFundPurchasePayMoney;
    @InjectView(R.id.rl_make_et_no_focus)
    RelativeLayout rlMakeEtNoFocus;
    @InjectView(R.id.tv_puze_agreement_des)
    TextView tvPuzeAgreementDes;
    @InjectView(R.id.tv_puze_agreement)
    TextView tvPuzeAgreement;
    @InjectView(R.id.ll_puze_agreement)
    LinearLayout llPuzeAgreement;
    /**
     * Set once in initData from the intent extras. setData, afterTextChanged and both purchase
     * handlers read its fields without a null check.
     */
    FundPurchaseParmBean fundPurchaseParmBean;
    /**
     * Fee rate multiplied by the entered amount in afterTextChanged, e.g. 2000 × 0.006 = 12, shown
     * in red.
     */
    double rate;
    /**
     * Market fee rate used for the struck-through fee, e.g. 2000 × 0.015 = 30.
     */
    double market_rate;

    /**
     * Starts this screen with the bean stored under FUNDPURCHASEINFO; initData later casts it back
     * from the extras.
     */
    public static void invoke(FundPurchaseParmBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FUNDPURCHASEINFO, bean);
        GHHelper.intentTo(FundPurchaseActivity.class, bundle);
    }

    @Override
    public void setBank(String bank) {
        tvFundPurchaseBankNumber.setText(bank);
    }

    /**
     * Only stores the rates. The shown fees are recomputed in afterTextChanged, so they update on
     * the next change to the amount text.
     */
    @Override
    public void setFee(double rate, double market_rate) {
        this.rate = rate;
        this.market_rate = market_rate;
    }


    /**
     * Set together with toast by setBankToast. While false, payMoney shows toast and does not
     * continue.
     */
    boolean is_available;
    /**
     * Per-purchase bank limit used first in payMoney. It stays 0.0 until setBankMoney runs, so
     * until then any positive amount fails that check.
     */
    double singleMaxMoney;
    String toast;

    @Override
    public void setBankMoney(double singleMaxMoney) {
        this.singleMaxMoney = singleMaxMoney;
    }

    @Override
    public void setBankToast(boolean is_available, String toast) {
        this.is_available = is_available;
        this.toast = toast;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * value is cast to String, so callers must pass a String.
     */
    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tv_title.setText((String) value);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_fund_purchase;
    }

    /**
     * The presenter gets the bean before the fee and bank requests so those requests can use it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.sm_purchase), 0);
        fundPurchaseParmBean = (FundPurchaseParmBean) getIntent().getExtras().getSerializable(FUNDPURCHASEINFO);
        getPresenter().initData(fundPurchaseParmBean);
        if (fundPurchaseParmBean != null) {
            // A non-empty fof_code selects getFee; otherwise getFundFee is used.
            if (StringUtils.isNotEmpty(fundPurchaseParmBean.fof_code)) {//超级基金
                getPresenter().getFee();
            } else {//普通基金
                getPresenter().getFundFee();
            }
            // The agreement row is shown only when agreement_url is non-empty. Its link text is
            // set only for the codes "f_001" and "f_002"; any other code keeps the text from the
            // layout.
            if (StringUtils.isNotEmpty(fundPurchaseParmBean.agreement_url)) {
                llPuzeAgreement.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(fundPurchaseParmBean.fof_code)) {
                    if (fundPurchaseParmBean.fof_code.equals("f_001")) {//超级网娜
                        tvPuzeAgreement.setText(GHHelper.getInstance().getResources().getString(R.string.super_fund_wenna_agrement));
                    } else if (fundPurchaseParmBean.fof_code.equals("f_002")) {//超级柏令
                        tvPuzeAgreement.setText(GHHelper.getInstance().getResources().getString(R.string.super_fund_bailing_agrement));
                    }
                }
            } else {
                llPuzeAgreement.setVisibility(View.GONE);
            }
        }
        // Runs whether or not the bean was found.
        getPresenter().getBank();
        setData(fundPurchaseParmBean);
    }

    /**
     * Moves the cursor to the end of the field, then registers this activity as its text watcher.
     * Registration happens before the optional setText, so a preset amount fires afterTextChanged
     * and fills in the fees and the pay label.
     */
    private void setData(FundPurchaseParmBean fundPurchaseParmBean) {
        Editable etext = etFundPurchaseSumMoney.getText();
        Selection.setSelection(etext, etext.length());
        etFundPurchaseSumMoney.addTextChangedListener(this);
        // setFlags replaces all of the paint's flags with strike-through alone.
        tvFundPurchaseCostMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvFundPurchaseName.setText(fundPurchaseParmBean.name);
        // The hint joins two strings around start_amount's default string form.
        etFundPurchaseSumMoney.setHint(GHHelper.getInstance().getResources().getString(R.string.from_investment_amount) + fundPurchaseParmBean.start_amount + GHHelper.getInstance().getResources().getString(R.string.yuan));
        // A preset positive amount makes the field read-only (TYPE_NULL, hidden cursor) and lets
        // the focusable container take focus instead.
        if (fundPurchaseParmBean.money > 0) {//判断是否会带入金额，会带入金额设置相关值
            rlMakeEtNoFocus.setFocusable(true);
            rlMakeEtNoFocus.setFocusableInTouchMode(true);
            etFundPurchaseSumMoney.setCursorVisible(false);
            etFundPurchaseSumMoney.setInputType(InputType.TYPE_NULL);
            // The concatenation uses the double's string form, e.g. 500 becomes "500.0", which
            // Double.parseDouble reads back.
            etFundPurchaseSumMoney.setText("" + fundPurchaseParmBean.money);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Reads the field text itself rather than editable. With start_amount 1000 and an entry of
     * 2000, the button turns red and both fees are computed and passed through DecimalNumberParse.
     * With an entry of 500, the button turns grey and both fees show "0.00".
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (StringUtils.isNotEmpty(etFundPurchaseSumMoney.getText().toString())) {
            double money = Double.parseDouble(etFundPurchaseSumMoney.getText().toString());
            if (money < fundPurchaseParmBean.start_amount) {
                tvFundPurchasePayMoney.setBackgroundColor(getResources().getColor(R.color.text_gray_d0d0d0));
            } else {
                tvFundPurchasePayMoney.setBackgroundColor(getResources().getColor(R.color.text_red_da5162));
            }
            double rateFee = money * rate;
            double marketRateFee = money * market_rate;
            if (money >= fundPurchaseParmBean.start_amount) {
                tvFundPurchaseCostMoney.setText(GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(marketRateFee), 2, 4));
                tvFundPurchaseCostMoneySaleRed.setText(GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(rateFee), 2, 4));
            } else {
                tvFundPurchaseCostMoney.setText("0.00");
                tvFundPurchaseCostMoneySaleRed.setText("0.00");
            }
            // The label is formatted from the raw text, not from the parsed money value.
            tvFundPurchasePayMoney.setText("支付" + GHStringUtils.DecimalNumberParse(etFundPurchaseSumMoney.getText().toString()) + "元");
        } else {
            // On empty text only the label resets; the fee texts and button colour keep their last
            // values.
            tvFundPurchasePayMoney.setText("支付");
        }
    }

    @OnClick(R.id.tv_left)
    public void left(View view) {
        activityFinish();
    }

    /**
     * Opens the agreement_url of the bean stored in initData.
     */
    @OnClick(R.id.tv_puze_agreement)
    public void setTvPuzeAgreement(View view) {
        GHAppUtils.goWebForParameter(fundPurchaseParmBean.agreement_url);
    }

    /**
     * Checks in order: bank single limit, then the minimum (or a non-positive amount), then the
     * product maximum, then availability. The first failing check shows its toast and returns.
     * Example: limit 50000, start 1000, entry 60000 gives the bank-limit toast; entry 500 gives
     * the minimum toast.
     */
    @OnClick(R.id.tv_fund_purchase_pay_money)
    public void payMoney() {
        if (StringUtils.isNotEmpty(etFundPurchaseSumMoney.getText().toString())) {
            double money = Double.parseDouble(etFundPurchaseSumMoney.getText().toString());
            if (money > singleMaxMoney) {
                GHToast.show(GHHelper.getInstance().getString(R.string.buy_bank_single_max) +
                        GHStringUtils.getDoubleToString1(singleMaxMoney) +
                        GHHelper.getInstance().getString(R.string.buy_money_description));
                return;
            } else if (money < fundPurchaseParmBean.start_amount || money <= 0) {
                GHToast.show(GHHelper.getInstance().getString(R.string.buy_min) +
                        GHStringUtils.getDoubleToString1(fundPurchaseParmBean.start_amount) +
                        GHHelper.getInstance().getString(R.string.buy_money_description));
                return;
            } else if (fundPurchaseParmBean.max_amount > 0 && money > fundPurchaseParmBean.max_amount) {
                GHToast.show(GHHelper.getInstance().getString(R.string.buy_max) +
                        GHStringUtils.getDoubleToString1(fundPurchaseParmBean.max_amount) +
                        GHHelper.getInstance().getString(R.string.buy_money_description));
                return;
            } else if (!is_available) {
                GHToast.show(toast);
                return;
            }
            // The presenter receives the amount as the raw field text.
            getPresenter().getSmsCode(etFundPurchaseSumMoney.getText().toString());
        } else {
            // An empty field gets the same minimum-amount message as an amount that is too small.
            GHToast.show(GHHelper.getInstance().getString(R.string.buy_min) + GHStringUtils.getDoubleToString1(fundPurchaseParmBean.start_amount) + GHHelper.getInstance().getString(R.string.buy_money_description));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View injection runs only after super.onCreate returns; the injected fields are null
        // before this line.
        ButterKnife.inject(this);
    }

}
