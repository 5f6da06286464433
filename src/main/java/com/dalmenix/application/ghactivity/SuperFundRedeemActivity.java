/*
 * Shows the redeem screen for one fund, lets the user pick where the redeemed money goes, and
 * forwards the choice to a confirm screen. initData reads a FundRedeemBean from the
 * "fundredeeminfo" extra. initView then preselects a payout row by clicking it, and setData lists
 * the fund name and one row per product share. The two row handlers store the choice in type, 1
 * for the crash row and 2 for the bank row, and swap the check images. redeemToConfirm packs type,
 * the fund fields and the product map into two beans and hands them to GHGoActivityUtils.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghbean.FundRedeemBean;
import com.dalmenix.application.ghbean.SuperFundRedeemConfirmBean;
import com.dalmenix.application.ghbean.SuperFundRedeemConfirmTypeBean;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.Map;

public class SuperFundRedeemActivity extends GHABActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_fund_redeem_plan)
    TextView tvFundRedeemPlan;
    @InjectView(R.id.ll_fund_product)
    LinearLayout llFundProduct;
    @InjectView(R.id.iv_fund_redeem_crash_type)
    ImageView ivFundRedeemCrashType;
    @InjectView(R.id.iv_fund_redeem_bank_type)
    ImageView ivFundRedeemBankType;
    @InjectView(R.id.line1)
    View line1View;
    @InjectView(R.id.rl_fund_redeem_crash)
    View redeemCrashView;
    @InjectView(R.id.rl_fund_redeem_bank)
    View redeemBankView;

    /**
     * Set once in initData from the intent extra; initView and setData accept null.
     */
    private FundRedeemBean fundRedeemBean;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        // The cast requires callers to pass a String title, not a resource id.
        tvTitle.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.sm_redeem), 0);
        // getExtras() is used directly, so the launching intent must carry extras.
        fundRedeemBean = (FundRedeemBean) getIntent().getExtras().getSerializable("fundredeeminfo");
        // initView runs before setData; its performClick sets type and the check images.
        initView();
        setData(fundRedeemBean);
    }

    private void initView() {
        // If the bean disallows canRedeem2CashTreasure, the crash row and its divider are hidden
        // and the bank row is preselected (type 2). If the bean is null or allows it, the crash
        // row is shown and preselected (type 1).
        if (fundRedeemBean != null && !fundRedeemBean.canRedeem2CashTreasure) {
            line1View.setVisibility(View.GONE);
            redeemCrashView.setVisibility(View.GONE);
            redeemBankView.performClick();
        } else {
            line1View.setVisibility(View.VISIBLE);
            redeemCrashView.setVisibility(View.VISIBLE);
            redeemCrashView.performClick();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_fund_redeem;
    }

    @OnClick(R.id.tv_left)
    public void left(View view) {
        activityFinish();
    }

    private void setData(FundRedeemBean fundRedeemBean) {
        if (fundRedeemBean != null) {
            tvFundRedeemPlan.setText(fundRedeemBean.fundName);
            // Adds one row per product entry, in the map's iteration order, with each value
            // formatted by GHStringUtils.DecimalNumberParse.
            for (Map.Entry<String, String> entry : fundRedeemBean.product.entrySet()) {
                String key = entry.getKey().toString();
                String value = entry.getValue().toString();
                llFundProduct.addView(getProductInfo(key, GHStringUtils.DecimalNumberParse(value)));
            }
        }
    }

    private View getProductInfo(String s, String deicmal) {
        // Inflated with no parent, so the row's root layout_ attributes are not applied;
        // llFundProduct gives it default params on addView.
        View view = View.inflate(this, R.layout.activity_super_redeem_add_view, null);
        TextView viewLeft = (TextView) view.findViewById(R.id.tv_super_fund_redeem_name);
        TextView viewRight = (TextView) view.findViewById(R.id.tv_super_fund_redeem_share);
        viewLeft.setText(s);
        viewRight.setText(deicmal);

        return view;
    }

    @OnClick(R.id.rl_fund_redeem_bank)
    public void setFundRedeemBank() {
        // The images swap so that only the chosen row shows fund_bank_used.
        type = 2;
        ivFundRedeemBankType.setBackgroundResource(R.drawable.fund_bank_used);
        ivFundRedeemCrashType.setBackgroundResource(R.drawable.fund_redeem_no_check);
    }

    @OnClick(R.id.rl_fund_redeem_crash)
    public void setFundRedeemCrash() {
        type = 1;
        ivFundRedeemBankType.setBackgroundResource(R.drawable.fund_redeem_no_check);
        ivFundRedeemCrashType.setBackgroundResource(R.drawable.fund_bank_used);
    }

    /**
     * Defaults to 1, the crash row, matching initView's usual preselection; only redeemToConfirm
     * reads it.
     */
    private int type = 1;

    @OnClick(R.id.tv_fund_redeem_pay_money)
    public void redeemToConfirm() {
        // The confirm bean carries the product map and a payout label. The type bean carries type,
        // risk level, name, total shares and fund code.
        SuperFundRedeemConfirmBean superFundRedeemConfirmBean = new SuperFundRedeemConfirmBean();
        SuperFundRedeemConfirmTypeBean superFundRedeemConfirmTypeBean = new SuperFundRedeemConfirmTypeBean();
        superFundRedeemConfirmTypeBean.type = type;
        superFundRedeemConfirmTypeBean.riskLevel = fundRedeemBean.riskLevel;
        superFundRedeemConfirmTypeBean.name = fundRedeemBean.fundName;
        superFundRedeemConfirmTypeBean.totalShare = fundRedeemBean.sumShares;
        superFundRedeemConfirmBean.hashMap=fundRedeemBean.product;
        // Type 1 uses a fixed label; any other type uses the fund name.
        if (type == 1) {
            superFundRedeemConfirmBean.bankName = "转出到账—超级现金宝";
        } else {
            superFundRedeemConfirmBean.bankName = fundRedeemBean.fundName;
        }
        superFundRedeemConfirmTypeBean.fof_code=fundRedeemBean.fundCode;
        // The next screen takes a list, so the single confirm bean is wrapped in a one-element
        // list.
        ArrayList<SuperFundRedeemConfirmBean> arrayList=new ArrayList<>();
        arrayList.add(superFundRedeemConfirmBean);
        GHGoActivityUtils.goSuperFundRedeemConfirmActivity(arrayList,superFundRedeemConfirmTypeBean);
    }

}
