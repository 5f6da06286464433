/*
 * Shows a user's holding in a small-target fund portfolio: summary figures, one row per component
 * fund, and redeem or purchase buttons that depend on the target status. initData reads the
 * serialized "item" extra and sets the title from it. onResume then asks the presenter for the
 * holding by that item's code every time the screen is shown. setData, the view callback, stores
 * the result in mBean, rebuilds the fund rows, fills the texts and sets the run-days line and
 * button state. The navigation handlers goRecord, go2SmallTargetDetail, goBuy and goRedemption
 * return without acting until setData has stored a bean.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivityipresenter.SmallTargetHoldIPresenter;
import com.dalmenix.application.ghactivityiview.SmallTargetHoldIView;
import com.dalmenix.application.ghactivitypresenter.SmallTargetHoldPresenter;
import com.dalmenix.application.ghapibean.OpenInfo;
import com.dalmenix.application.ghbean.AssetDetailItemBean;
import com.dalmenix.application.ghbean.FundCardNouns;
import com.dalmenix.application.ghbean.FundPostionDetailsActivityBean;
import com.dalmenix.application.ghbean.FundPurchaseParmBean;
import com.dalmenix.application.ghbean.FundRedeemBean;
import com.dalmenix.application.ghfragment.GHFundNounsDialogFragment;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 拉小目标持仓详情页
 */
@Presenter(SmallTargetHoldPresenter.class)
public class SmallTargetHoldActivity extends GHABActivity<SmallTargetHoldIPresenter> implements SmallTargetHoldIView, View.OnClickListener {
    @InjectView(R.id.tv_title)
    TextView tvTitle;


    @InjectView(R.id.ll_fund_list)
    LinearLayout llFundList;

    @InjectView(R.id.view_shrink)
    ImageView shrinkView;

    @InjectView(R.id.ll_trade_process)
    View tradeProcessView;

    @InjectView(R.id.tv_right)
    TextView tv_right;

    @InjectView(R.id.tv_count_in_transit)
    TextView countInTransitTxt;
    @InjectView(R.id.tv_run_days)
    TextView runDaysTxt;
    @InjectView(R.id.tv_target_rate)
    TextView tvTargetRateTxt;
    @InjectView(R.id.tv_hold_assets_value)
    TextView holdAssetsValueTxt;
    @InjectView(R.id.tv_yesterday_earnings_value)
    TextView tv_yesterday_earnings_value;
    @InjectView(R.id.tv_hold_earnings_value)
    TextView tv_hold_earnings_value;
    @InjectView(R.id.tv_hold_earnings_rate_value)
    TextView tv_hold_earnings_rate_value;

    @InjectView(R.id.tv_redemption)
    TextView tvRedemption;
    @InjectView(R.id.tv_purchase)
    TextView tvPurchase;

    /**
     * Holding last passed to setData; null until the first result arrives, and every click handler
     * reads from it.
     */
    private FundPostionDetailsActivityBean mBean;
    private DialogFragment mFragment;
    private boolean isSpread;
    /**
     * Raw "item" extra; it is used only when it is an AssetDetailItemBean, and any other type
     * leaves the title unset and no data requested.
     */
    private Serializable item;
    private AssetDetailItemBean itemBean;

    /**
     * Handler for the tv_left tap; it is an overload taking the view and closes the screen through
     * the base class's activityFinish.
     */
    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    /**
     * title is cast to String before it goes into tvTitle, so callers must pass a String or null.
     */
    @Override
    public void setActionbarTitle(Object title, int sort) {
        super.setActionbarTitle(title, sort);
        tvTitle.setText((String) title);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_small_target_hold;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The right-hand action bar label is fixed here; its tap opens the period detail through
        // go2SmallTargetDetail.
        tv_right.setText(GHHelper.getString(R.string.current_period_detail));
        item = (Serializable) getIntent().getSerializableExtra("item");
        if (item instanceof AssetDetailItemBean) {
            itemBean = (AssetDetailItemBean) item;
            setActionbarTitle(itemBean.name, 0);
        }
    }

    /**
     * Reloads the holding on every resume, so coming back from the purchase or redeem screen shows
     * fresh figures.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (item instanceof AssetDetailItemBean) {
            itemBean = (AssetDetailItemBean) item;
            getPresenter().getMineSmallTarget(itemBean.code);
        }

    }

    /**
     * Rebuilds the component-fund rows from scratch; a null or empty list leaves the container
     * empty.
     */
    public void setFundContent(ArrayList<FundPostionDetailsActivityBean.FundItemBean> fundItemBeanArrayList) {
        // Clearing first means repeated setData calls replace the rows instead of appending
        // duplicates.
        llFundList.removeAllViews();
        if (fundItemBeanArrayList != null && fundItemBeanArrayList.size() > 0) {
            View view;
            TextView tv_fund_name, tv_yesterday_gains_content, tv_income_count_content, tv_amount_held_content, tv_fund_share;
            for (FundPostionDetailsActivityBean.FundItemBean fundItemBean : fundItemBeanArrayList) {
                view = View.inflate(this, R.layout.activity_fund_group, null);
                tv_fund_name = (TextView) view.findViewById(R.id.tv_fund_name);
                tv_yesterday_gains_content = (TextView) view.findViewById(R.id.tv_yesterday_gains_content);
                tv_income_count_content = (TextView) view.findViewById(R.id.tv_income_count_content);
                tv_amount_held_content = (TextView) view.findViewById(R.id.tv_amount_held_content);
                tv_fund_share = (TextView) view.findViewById(R.id.tv_fund_share);

                // Each row carries its own FundItemBean as a tag, and onClick reads that tag to
                // find which fund was tapped.
                view.setTag(fundItemBean);
                view.setOnClickListener(this);

                tv_fund_name.setText(fundItemBean.name);
                tv_yesterday_gains_content.setText(GHStringUtils.getProfitString(fundItemBean.yesterdayGains));
                tv_income_count_content.setText(GHStringUtils.getProfitString(fundItemBean.incomeCount));
                tv_amount_held_content.setText(GHStringUtils.getDoubleToString1(fundItemBean.amountHeld));
                // The share count is the formatted total_shares followed by the localized share
                // unit string.
                tv_fund_share.setText(GHStringUtils.getDoubleToString1(fundItemBean.total_shares) + this.getResources().getString(R.string.sm_share));
                llFundList.addView(view);
            }
        }
    }

    @OnClick(R.id.view_shrink)
    public void shrinkView(View v) {
        isSpread = !isSpread;
    }

    @OnClick({R.id.footer_target_rl_fee, R.id.ll_trade_process, R.id.footer_target_rl_problem})
    public void goRecord(View v) {
        // Defaults to 1 for any id not listed. Fee and trade-process open type 1, problem opens
        // type 2. Taps before setData has run are ignored.
        if (mBean == null) {
            return;
        }
        // type starts at 1, so any id not matched below still opens the record screen as type 1.
        int type = 1;
        switch (v.getId()) {
            case R.id.footer_target_rl_fee:
            case R.id.ll_trade_process:
                type = 1;
                break;
            case R.id.footer_target_rl_problem:
                type = 2;
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("fund_code", mBean.fofCode);
        bundle.putInt(FundTransactionAndBonusActivtiy.FUNDRECORD_TYPE, type);
        intent2Activity(FundTransactionAndBonusActivtiy.class, bundle);
    }

    /**
     * 查看小目标概览
     */
    @OnClick(R.id.tv_right)
    public void go2SmallTargetDetail(View v) {
        // Like goRecord, this ignores taps until setData has stored a bean, since the product code
        // comes from it.
        if (mBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("product_code", mBean.fofCode);
        GHHelper.intentTo(SmallTargetDetailActivity.class, bundle);
    }

    // 设置运行天数与锁定期的状态
    private void setRunDateTxt() {
        // Only called after mBean is set. CAN_PURCHASE_REDEEM shows the holding period from
        // during_time_info, and every other status, including null, shows run_days; calling equals
        // on the literal keeps a null status from throwing.
        if ("CAN_PURCHASE_REDEEM".equals(mBean.target_status)) {
            runDaysTxt.setText(GHHelper.getInstance().getString(R.string.expert_hold_time, mBean.during_time_info));
        } else {
            runDaysTxt.setText(GHHelper.getInstance().getString(R.string.run_days, mBean.run_days));
        }
    }

    @Override
    public void setData(FundPostionDetailsActivityBean fpdab) {
        // mBean is assigned before the null check, so a null argument also clears the stored bean.
        this.mBean = fpdab;
        if (mBean != null) {
            this.mBean = fpdab;
            setFundContent(mBean.arrayList);
        }

        // The figures below are read straight from fpdab, and total_money is shown as its plain
        // string form with no formatting.
        holdAssetsValueTxt.setText(fpdab.total_money + "");
        tv_yesterday_earnings_value.setText(GHStringUtils.getProfitString(fpdab.yesterday));
        tv_hold_earnings_value.setText(GHStringUtils.getProfitString(fpdab.total));
        tv_hold_earnings_rate_value.setText(GHStringUtils.getProfitPercentString(fpdab.total_percent));

        // A positive in-transit count fills the prompt and shows the trade-process row. Zero or
        // less hides the row and leaves countInTransitTxt with its previous text.
        if (fpdab.count_in_transit > 0) {// 在途
            countInTransitTxt.setText(GHHelper.getInstance().getString(R.string.fund_prompt, fpdab.count_in_transit));
            tradeProcessView.setVisibility(View.VISIBLE);
        } else {
            tradeProcessView.setVisibility(View.GONE);
        }

        // target_rate is read as a fraction and scaled to a percentage, e.g. 0.08 * 100 = 8.0 is
        // formatted and then followed by "%".
        tvTargetRateTxt.setText(GHHelper.getInstance().getString(R.string.target_rate, GHStringUtils.getDoubleToString1(fpdab.target_rate * 100) + "%"));

        // Both calls read mBean, so they must come after it has been stored above.
        setRunDateTxt();
        setButtonLogic();
    }

    /**
     * Passing false changes nothing, so a button shown earlier stays visible with its old style.
     */
    private void setRedeemButton(boolean canRedeem) {
        if (canRedeem) {
            tvRedemption.setVisibility(View.VISIBLE);
            tvRedemption.setText(GHHelper.getString(R.string.redemption));
            tvRedemption.setTextColor(GHHelper.getColor(R.color.DB5969));
            tvRedemption.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Filled style for the purchase button: brand-coloured background with white text, the inverse
     * of the outlined redeem style.
     */
    private void setPurchaseButton(boolean canPurchase) {
        if (canPurchase) {
            tvPurchase.setVisibility(View.VISIBLE);
            tvPurchase.setText(GHHelper.getString(R.string.subscription));
            tvPurchase.setBackgroundColor(GHHelper.getColor(R.color.DB5969));
            tvPurchase.setTextColor(Color.WHITE);
        }
    }

    // 不可在展示 选中小目标状态
    private void setCanotRedeemOrPurchase() {
        tvRedemption.setVisibility(View.VISIBLE);
        tvRedemption.setText(GHHelper.getString(R.string.small_target_position));
        tvRedemption.setTextColor(Color.WHITE);
        tvRedemption.setBackgroundColor(GHHelper.getColor(R.color.btn_dedede));
        tvPurchase.setVisibility(View.GONE);
    }

    /**
     * Each status is checked by its own if, and the literals differ, so at most one branch runs.
     * END_NOT_TARGET, END_TARGET, NOT_OPEN and unknown statuses make no changes and leave the
     * buttons as the layout or a previous call set them.
     */
    public void setButtonLogic() {
        if ("CAN_PURCHASE_REDEEM".equals(mBean.target_status)) {
            setRedeemButton(true);
            setPurchaseButton(true);
        }
        if ("CANNOT_PURCHASE_CAN_REDEEM".equals(mBean.target_status)) {
            setRedeemButton(true);
            // This status reuses setRedeemButton and then overrides its outlined colours with the
            // filled style, because redeem is the only action shown.
            tvRedemption.setBackgroundColor(GHHelper.getColor(R.color.DB5969));
            tvRedemption.setTextColor(Color.WHITE);
            tvPurchase.setVisibility(View.GONE);
        }
        if ("CANNOT_PURCHASE_REDEEM".equals(mBean.target_status)) {
            setCanotRedeemOrPurchase();
        }
        if ("END_NOT_TARGET".equals(mBean.target_status)) {
        }
        if ("END_TARGET".equals(mBean.target_status)) {
        }
        if ("NOT_OPEN".equals(mBean.target_status)) {
        }
    }

    /**
     * Builds the purchase parameters from the stored bean with money set to 0.0 and noSupportCrash
     * set, then hands them to SuperFundPurchaseActivity.invoke; the target status is not checked
     * here.
     */
    @OnClick(R.id.tv_purchase)
    public void goBuy(View view) {
        if (mBean != null) {
            FundPurchaseParmBean fundPurchasePamrBean = new FundPurchaseParmBean();
            fundPurchasePamrBean.money = 0.0;
            fundPurchasePamrBean.fof_code = mBean.fofCode;
            fundPurchasePamrBean.agreement_url = mBean.agreement_url;
            fundPurchasePamrBean.name = mBean.name;
            fundPurchasePamrBean.start_amount = mBean.startAmount;
            fundPurchasePamrBean.risk_level = mBean.riskLevel;
            fundPurchasePamrBean.noSupportCrash = true;

            SuperFundPurchaseActivity.invoke(fundPurchasePamrBean);
        }
    }

    @OnClick(R.id.tv_redemption)
    public void goRedemption(View view) {
        if (mBean == null) {
            return;
        }

        // Redemption is offered only in the two statuses that allow it; any other status makes the
        // tap do nothing.
        if ("CAN_PURCHASE_REDEEM".equals(mBean.target_status)
                || "CANNOT_PURCHASE_CAN_REDEEM".equals(mBean.target_status)) {
            double total = 0;
            if (mBean.is_redeemable) {
                FundRedeemBean fundRedeemActivitiyBean = new FundRedeemBean();
                LinkedHashMap<String, String> product = new LinkedHashMap<>();

                // product maps each fund name to its redeemable shares plus the unit string, in
                // list order, and skips funds with zero redeemable shares. total sums num over
                // every fund, so nums "100.5" and "20" give 120.5. A fund name that repeats keeps
                // its first position but takes the later value.
                for (FundPostionDetailsActivityBean.FundItemBean item : mBean.arrayList) {
                    if (item.redeemableShares > 0) {
                        product.put(item.name, item.redeemableShares + GHHelper.getInstance().getString(R.string.sm_share));
                    }
                    // num is parsed as text, so a null or non-numeric value throws here.
                    total = total + Double.parseDouble(item.num);
                }

                fundRedeemActivitiyBean.sumShares = GHStringUtils.getDoubleToString2(total);
                fundRedeemActivitiyBean.fundCode = mBean.fofCode;
                fundRedeemActivitiyBean.fundName = mBean.name;
                fundRedeemActivitiyBean.product = product;
                fundRedeemActivitiyBean.canRedeem2CashTreasure = false;
                fundRedeemActivitiyBean.riskLevel = mBean.riskLevel;
                Bundle bundle = new Bundle();
                bundle.putSerializable("fundredeeminfo", fundRedeemActivitiyBean);
                intent2Activity(SuperFundRedeemActivity.class, bundle);
            } else {
                // A holding that is not redeemable gets only a toast and does not open the redeem
                // screen.
                GHToast.show(GHHelper.getInstance().getString(R.string.redeemable_share_0));
            }
        }

    }

    /**
     * Handles taps on the fund rows added in setFundContent; the tag set there is cast back to
     * FundItemBean, and its fundCode opens that fund's detail page.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the VdsAgent instrumentation before it is dispatched.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_item:
                Bundle bundle = new Bundle();
                OpenInfo openInfo = new OpenInfo();
                openInfo.is_open_account=true;//小目标当做开户了
                GHGoActivityUtils.go2SingleFundDetails(((FundPostionDetailsActivityBean.FundItemBean) v.getTag()).fundCode);
                break;
        }
    }

    /**
     * Builds three cards in a fixed order (yesterday's gains, holding gains, holding gain rate),
     * and the tapped row's id picks the starting card: noun1 gives 0, noun2 gives 1 and noun3
     * gives 2. mBean is read without a check, so this relies on setData having run.
     */
    @OnClick({R.id.ll_fund_noun1, R.id.ll_fund_noun2, R.id.ll_fund_noun3,})
    public void showFundNoun(View view) {
        // A new dialog fragment is created on every tap and replaces the previous reference.
        mFragment = GHFundNounsDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        FundCardNouns fundCardNouns = new FundCardNouns();
        FundCardNouns.FundCardBean fundCard = new FundCardNouns.FundCardBean();
        fundCard.title = GHHelper.getString(R.string.yesterday_gains);
        fundCard.amount = GHStringUtils.getProfitString(mBean.yesterday);
        fundCard.nounInterpretation = GHHelper.getString(R.string.noun_interpretation_yesterday);
        fundCardNouns.nouns.add(fundCard);
        FundCardNouns.FundCardBean fundCard2 = new FundCardNouns.FundCardBean();
        fundCard2.title = GHHelper.getString(R.string.hold_gains);
        fundCard2.amount = GHStringUtils.getProfitString(mBean.total);
        fundCard2.nounInterpretation = GHHelper.getString(R.string.noun_interpretation_hold);
        fundCardNouns.nouns.add(fundCard2);
        FundCardNouns.FundCardBean fundCard3 = new FundCardNouns.FundCardBean();
        fundCard3.title = GHHelper.getString(R.string.hold_gains_rate);
        fundCard3.amount = GHStringUtils.getProfitPercentString(mBean.total_percent);
        fundCard3.nounInterpretation = GHHelper.getString(R.string.noun_interpretation_hold_rate);
        fundCardNouns.nouns.add(fundCard3);
        switch (view.getId()) {
            case R.id.ll_fund_noun1:
                fundCardNouns.position = 0;
                break;
            case R.id.ll_fund_noun2:
                fundCardNouns.position = 1;
                break;
            case R.id.ll_fund_noun3:
                fundCardNouns.position = 2;
                break;
        }
        // The card list goes to the dialog through its argument bundle under the key "nouns".
        bundle.putSerializable("nouns", fundCardNouns);
        mFragment.setArguments(bundle);
        FragmentManager fManager = getFManager();
        if (mFragment instanceof DialogFragment) {
            VdsAgent.showDialogFragment(mFragment, fManager, null);
        } else {
            mFragment.show(fManager, null);
        }
    }

}
