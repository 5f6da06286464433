/*
 * Shows a single fund purchase for confirmation and starts payment. invoke packs an
 * SMFundSinglePurchaseParmBean into a bundle and opens the screen. initData reads the bean back,
 * fills the labels, hands the bean to the presenter and asks it for bank details. The presenter
 * answers through setBank and setBankToast. After that, the pay button either shows the stored
 * toast or asks the presenter for an SMS code.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.SMFundSinglePurchaseIPresenter;
import com.dalmenix.application.ghactivityiview.SMFundSinglePurchaseIView;
import com.dalmenix.application.ghactivitypresenter.SMFundSinglePurchasePresenter;
import com.dalmenix.application.ghbean.SMFundSinglePurchaseParmBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(value = {SMFundSinglePurchasePresenter.class})
public class SMFundSinglePurchaseActivtiy extends GHABActivity<SMFundSinglePurchaseIPresenter> implements SMFundSinglePurchaseIView {

    // Private, so that invoke writes and initData reads the same key.
    private static final String PURCHASEINFO = "purchase_single_info";

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.sm_fund_single_purchase_name)
    TextView smFundSinglePurchaseName;
    @InjectView(R.id.sm_fund_purchase_single_sum_money)
    TextView smFundPurchaseSingleSumMoney;
    @InjectView(R.id.sm_fund_single_purchase_cost_money)
    TextView smFundSinglePurchaseCostMoney;
    @InjectView(R.id.sm_fund_single_purchase_cost_money_sale)
    TextView smFundSinglePurchaseCostMoneySale;
    @InjectView(R.id.sm_fund_purchase_single_bank_number)
    TextView smFundPurchaseSingleBankNumber;
    @InjectView(R.id.sm_fund_purchase_single_pay_money)
    TextView smFundPurchasePayMoney;

    SMFundSinglePurchaseParmBean bean;

    // Both are set only by setBankToast. Until the presenter calls it, is_available is false, so a
    // pay tap takes the toast branch.
    boolean is_available;
    String toast;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    // Mirrors the title onto tv_title; value must be a String or the cast throws.
    @Override
    public void setActionbarTitle(Object value, int code)
    {
        super.setActionbarTitle(value, code);
        tv_title.setText((String)value);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_sm_single_purchase;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        this.setActionbarTitle(getResources().getString(R.string.sm_purchase), 0);

        // Expects the bundle written by invoke. The bean must be present because setData
        // dereferences it straight away.
        bean = (SMFundSinglePurchaseParmBean) getIntent().getExtras().getSerializable(PURCHASEINFO);

        setData();

        getPresenter().initData(bean);

        getPresenter().getBank();
    }

    public static void invoke(SMFundSinglePurchaseParmBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PURCHASEINFO, bean);
        GHHelper.intentTo(SMFundSinglePurchaseActivtiy.class, bundle);
    }

    @OnClick({R.id.tv_left})
    public void finish(View view){
        activityFinish();
    }

    // Payment starts only after setBankToast has reported the card as usable. Otherwise the
    // presenter's message is shown and no SMS code is requested.
    @OnClick({R.id.sm_fund_purchase_single_pay_money})
    public void goToSingleDetail(View view) {

        if(!is_available){
            GHToast.show(toast);
        } else {
            getPresenter().getSmsCode();
        }
    }

    /**
     * 银行卡的快捷支付信息
     */
    @Override
    public void setBankToast(boolean is_available, String toast) {
        this.is_available = is_available;
        this.toast = toast;
    }

    // Strikes through the market fee so it stands beside the discounted fare as the undiscounted
    // price. The name is shown as name(code); for example, name Alpha and code 001 give
    // Alpha(001). Amounts pass through getDoubleToString1 and are followed by the yuan text.
    public void setData() {
        smFundSinglePurchaseCostMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        smFundSinglePurchaseName.setText(bean.name+"("+bean.code+")");
        smFundPurchaseSingleSumMoney.setText(
                GHStringUtils.getDoubleToString1(bean.single_money) + GHHelper.getInstance().getString(R.string.yuan));
        smFundSinglePurchaseCostMoney.setText(GHStringUtils.getDoubleToString1(bean.market_fare));
        smFundSinglePurchaseCostMoneySale.setText(GHStringUtils.getDoubleToString1(bean.fare));
        smFundPurchasePayMoney.setText(
                GHHelper.getInstance().getResources().getString(R.string.pay) + GHStringUtils.getDoubleToString1(bean.single_money) + GHHelper.getInstance().getString(R.string.yuan));

    }

    @Override
    public void setBank(String bank) {
        smFundPurchaseSingleBankNumber.setText(bank);
    }
}
