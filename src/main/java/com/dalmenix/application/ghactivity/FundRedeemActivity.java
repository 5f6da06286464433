/*
 * Shows a fund redemption screen. The fund name and product rows come from a
 * FundRedeemActivityBean in the launching Intent; the bank line and permission to redeem come back
 * from the presenter. initData reads the bean, hands it to the presenter, requests the bank
 * through getBank, and then fills the name and product rows locally. The presenter answers through
 * setBank and setBankToast. The flag and message stored by setBankToast decide what a pay-money
 * tap does.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.FundRedeemIPresenter;
import com.dalmenix.application.ghactivityiview.FundRedeemIView;
import com.dalmenix.application.ghactivitypresenter.FundRedeemPresenter;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Presenter(FundRedeemPresenter.class)
public class FundRedeemActivity extends GHABActivity<FundRedeemIPresenter> implements FundRedeemIView {
    @InjectView(R.id.tv_fund_redeem_bank_number)
    TextView tvFundRedeemBankNumber;
    @InjectView(R.id.tv_fund_redeem_pay_money)
    TextView tvFundRedeemPayMoney;
    @InjectView(R.id.ll_fund_product)
    LinearLayout llFundProduct;
    @InjectView(R.id.tv_fund_redeem_name)
    TextView tvFundRedeemName;
    @InjectView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int viewid) {
        super.setActionbarTitle(title, viewid);
        tv_title.setText((String) title);
    }

    /**
     * Intent extra key under which a launching screen must put the FundRedeemActivityBean.
     */
    public static final String FUNDREDEEMTAG = "FundRedeemTag";


    /**
     * Serializable so it can travel as an Intent extra. product maps row labels to numeric
     * strings, which setData formats before display.
     */
    public static class FundRedeemActivityBean implements Serializable {
        public String fundCode;
        public String fundName;
        public HashMap<String, String> product;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_fund_redeem;
    }


    @OnClick(R.id.tv_left)
    public void left(View v) {
        activityFinish();
    }

    FundRedeemActivityBean fundRedeemActivityBean;

    @OnClick(R.id.tv_fund_redeem_pay_money)
    public void setTvFundRedeemPayMoney() {
        // Until setBankToast has run, is_available is false, so a tap only shows toast. Once the
        // flag is true, goRedeem receives the fund code of the bean read in initData.
        if (!is_available) {
            GHToast.show(toast);
        } else {
            getPresenter().goRedeem(fundRedeemActivityBean.fundCode);
        }
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        setActionbarTitle(getResources().getString(R.string.sm_redeem), 0);
        // getSerializableExtra returns null when the extra is missing. Then neither the presenter
        // nor setData receives a bean, and the screen keeps its layout defaults.
        fundRedeemActivityBean = (FundRedeemActivityBean) getIntent().getSerializableExtra(FundRedeemActivity.FUNDREDEEMTAG);
        if (null != fundRedeemActivityBean)
            getPresenter().initData(fundRedeemActivityBean);
        // getBank is requested whether or not a bean arrived.
        getPresenter().getBank();
        setData();
    }

    @Override
    public void setBank(String bank) {
        tvFundRedeemBankNumber.setText(bank);
    }

    /**
     * Shared between the presenter callback and the click handler; they start as false and null.
     */
    boolean is_available;
    String toast;

    @Override
    public void setBankToast(boolean is_available, String toast) {
        this.is_available = is_available;
        this.toast = toast;
    }

    /**
     * Appends one inflated row per product entry to llFundProduct, with each value formatted by
     * GHStringUtils.DecimalNumberParse. Rows follow HashMap iteration order, not insertion order.
     * The container is never cleared, so a second call would append duplicate rows.
     */
    private void setData() {
        if (null != fundRedeemActivityBean) {
            tvFundRedeemName.setText(fundRedeemActivityBean.fundName);
            for (Map.Entry<String, String> mapInfo : fundRedeemActivityBean.product.entrySet()) {
                String key = mapInfo.getKey().toString();
                String value = mapInfo.getValue().toString();
                llFundProduct.addView(getProductInfo(key, GHStringUtils.DecimalNumberParse(value)));
            }
        }
    }

    /**
     * Inflates the two-column row layout with no parent, puts least in tv_name and right in
     * tv_content, and returns the row for the caller to attach.
     */
    private View getProductInfo(String least, String right) {
        View v = View.inflate(this, R.layout.fragment_purchase_add_view, null);
        TextView viewLeft = (TextView) v.findViewById(R.id.tv_name);
        TextView viewRight = (TextView) v.findViewById(R.id.tv_content);
        viewLeft.setText(least);
        viewRight.setText(right);
        return v;
    }
}
