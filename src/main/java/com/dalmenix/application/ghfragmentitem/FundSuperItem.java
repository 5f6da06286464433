/*
 * Renders one fund plan as a list item and routes its taps to detail screens. bindData keeps the
 * bean and switches between two panels: a details-only panel when isShowDetails is set, or a
 * figures panel with signed gains, the held amount and an optional in-transit prompt. The three
 * click handlers are wired by the view injector during init. Each reads the bean saved by the last
 * bindData and uses its fundPlanBean to choose among transaction records (with or without
 * transfers), plan details and position details.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivity.FundPlanDetailsActivity;
import com.dalmenix.application.ghactivity.FundPostionDetailsActivity;
import com.dalmenix.application.ghactivity.FundTransactionAndBonusActivtiy;
import com.dalmenix.application.ghactivity.FundTransactionAndBonusAndTransferActivtiy;
import com.dalmenix.application.ghactivity.GHFundPositionActivity;
import com.dalmenix.application.ghapibean.MineFundPlanApiBean;
import com.dalmenix.application.ghbean.FundSuperItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class FundSuperItem extends GHAdapterItem<FundSuperItemBean> {
    /**
     * These fields are filled by FundSuperItem$$ViewInjector when init runs and are nulled by that
     * injector's reset.
     */
    @InjectView(R.id.rl_default)
    RelativeLayout rlDefault;
    @InjectView(R.id.tv_defaule_content)
    TextView tvDefauleContent;
    @InjectView(R.id.rl_content)
    RelativeLayout rlContent;
    @InjectView(R.id.tv_yesterday_gains_content)
    TextView tvYesterdayGainsContent;
    @InjectView(R.id.tv_accumulated_gains_content)
    TextView tvAccumulatedGainsContent;
    @InjectView(R.id.tv_amount_content)
    TextView tvAmountContent;
    @InjectView(R.id.tv_prompt)
    TextView tvPrompt;
    @InjectView(R.id.tv_fund_record)
    TextView tvFundRecord;
    @InjectView(R.id.tv_super_fund_name)
    TextView tvSuperFundName;
    @InjectView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @InjectView(R.id.v_fund_super_color)
    View vFundSuperColor;

    @Override
    public int getItemLayout() {
        return R.layout.item_fund_super;
    }

    @Override
    public void init(View view) {
        // ButterKnife.inject runs FundSuperItem$$ViewInjector on view, which requires every bound
        // id, so the layout from getItemLayout must contain them all.
        ButterKnife.inject(this, view);

    }

    /**
     * Holds the bean from the most recent bindData for the click handlers; until bindData runs,
     * goFundPosition does nothing, and fundRecord and gorlBottom need it to be non-null.
     */
    private FundSuperItemBean fundSuperItemBean;

    @Override
    public void bindData(FundSuperItemBean histroyFundSuperItemBean, int positon) {
        this.fundSuperItemBean = histroyFundSuperItemBean;
        tvSuperFundName.setText(histroyFundSuperItemBean.name);

        GradientDrawable myGrad;
        // A non-empty color other than "default" goes through Color.parseColor, which throws
        // IllegalArgumentException on an unrecognised format, and the strip's background must be a
        // GradientDrawable for the cast.
        if (StringUtils.isNotEmpty(histroyFundSuperItemBean.color) && !"default".equals(histroyFundSuperItemBean.color)) {
            myGrad = (GradientDrawable) vFundSuperColor.getBackground();
            myGrad.setColor(Color.parseColor(histroyFundSuperItemBean.color));
        }

        // In details mode a matching plan name repaints the strip after the bean color above, so
        // it wins; other names keep that color. The name must be non-null, because a String switch
        // throws NullPointerException on null.
        if (histroyFundSuperItemBean.isShowDetails) {
            myGrad = (GradientDrawable) vFundSuperColor.getBackground();
            switch (histroyFundSuperItemBean.name) {
                case "稳拿计划":
                    myGrad.setColor(Color.parseColor("#FFCC80"));
                    break;
                case "全明星计划":
                    myGrad.setColor(Color.parseColor("#EF9A9A"));
                    break;
                case "百灵计划":
                case "海投计划":
                    myGrad.setColor(Color.parseColor("#A3BED3"));
                    break;
            }
            // The detailsStr panel replaces the figures, and the record link is hidden, so
            // fundRecord is reachable only through rlBottom in this mode.
            rlDefault.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
            tvDefauleContent.setText(histroyFundSuperItemBean.detailsStr);
            tvFundRecord.setVisibility(View.GONE);
        } else {
            rlDefault.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            tvFundRecord.setVisibility(View.VISIBLE);

            String yesterdayGainsStr;
            // Only strictly positive gains get a leading "+": 12.5 shows "+" before the formatted
            // value, while 0 and negative values appear exactly as getDoubleToString1 returns
            // them.
            if (histroyFundSuperItemBean.yesterdayGains <= 0) {
                yesterdayGainsStr = GHStringUtils.getDoubleToString1(histroyFundSuperItemBean.yesterdayGains);
            } else {
                yesterdayGainsStr = "+" + GHStringUtils.getDoubleToString1(histroyFundSuperItemBean.yesterdayGains);
            }
            tvYesterdayGainsContent.setText(yesterdayGainsStr);

            String accumulatedGainsStr;
            if (histroyFundSuperItemBean.accumulatedGains <= 0) {
                accumulatedGainsStr = GHStringUtils.getDoubleToString1(histroyFundSuperItemBean.accumulatedGains);
            } else {
                accumulatedGainsStr = "+" + GHStringUtils.getDoubleToString1(histroyFundSuperItemBean.accumulatedGains);
            }
            tvAccumulatedGainsContent.setText(accumulatedGainsStr);

            String amountStr = GHStringUtils.getDoubleToString1(histroyFundSuperItemBean.amount);
            tvAmountContent.setText(amountStr);

            // For an in-transit count of 12, fund_prompt is filled with 12 and its first 2
            // characters (the length of "12") take the highlight color, which relies on the
            // formatted prompt starting with the count; a count of 0 or less hides rlBottom.
            if (histroyFundSuperItemBean.countInransit > 0) {
                String beginStr = String.format(GHHelper.getInstance().getString(R.string.fund_prompt), histroyFundSuperItemBean.countInransit);
                rlBottom.setVisibility(View.VISIBLE);

                // highlight the leading in-transit count
                SpannableString promptSpannableString = GHStringUtils.getColorSpannableString(beginStr, R.color.GHFFDA5162, 0, ("" + histroyFundSuperItemBean.countInransit).length());
                tvPrompt.setText(promptSpannableString);
            } else {
                rlBottom.setVisibility(View.GONE);
            }

        }
    }

    @OnClick(R.id.tv_fund_record)
    public void fundRecord(View view) {
        if (fundSuperItemBean.fundPlanBean.has_trans) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(FundTransactionAndBonusAndTransferActivtiy.FUNDRECORD_FUNDCODE, fundSuperItemBean.fofCode);
            GHHelper.<FundTransactionAndBonusAndTransferActivtiy>intentTo(FundTransactionAndBonusAndTransferActivtiy.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("fund_code", fundSuperItemBean.fofCode);
            GHHelper.<FundTransactionAndBonusActivtiy>intentTo(FundTransactionAndBonusActivtiy.class, bundle);
        }
    }

    @OnClick(R.id.rl_bottom)
    public void gorlBottom(View view) {
        switch (fundSuperItemBean.name) {
            case "稳拿计划":
                fundRecord(null);
                break;
            default:
                goFundPosition(null);
        }
    }


    @OnClick(R.id.cv_product)
    public void goFundPosition(View view) {


        FundPostionDetailsActivity.FundPostionDetailsActivityBean fundPostionDetailsActivityBean = new FundPostionDetailsActivity.FundPostionDetailsActivityBean();

        if (fundSuperItemBean != null) {

            if (fundSuperItemBean.isShowDetails == true) {
                FundPlanDetailsActivity.startFundPlanDetailsActivity(fundSuperItemBean.fofCode);
            } else {
                // A null or empty fund_list leaves arrayList unassigned, but the screen still
                // launches whenever fundPlanBean is present.
                if (fundSuperItemBean.fundPlanBean != null && fundSuperItemBean.fundPlanBean.fund_list != null && fundSuperItemBean.fundPlanBean.fund_list.size() > 0) {

                    ArrayList<FundPostionDetailsActivity.FundItemBean> arrayList = new ArrayList<>();

                    // Each fund becomes one row, and is_redeemable is OR-ed across rows: funds
                    // with redeemable_shares of 0 and 3 give true, while all zeros keep its
                    // starting value.
                    for (MineFundPlanApiBean.MineFundPlanBean.FundBean fund : fundSuperItemBean.fundPlanBean.fund_list) {
                        FundPostionDetailsActivity.FundItemBean fofItem = new FundPostionDetailsActivity.FundItemBean();
                        fofItem.name = fund.name;
                        fofItem.fundCode = fund.fund_code;
                        fofItem.num =  ""+fund.total_shares;
                        fofItem.yesterdayGains = fund.yesterday_yield_money;
                        fofItem.incomeCount = fund.accumulated_yield_money;
                        fofItem.amountHeld = fund.market_value;
                        fofItem.countInransit = fund.count_in_transit;
                        fofItem.redeemableShares = fund.redeemable_shares;
                        // The plan list carries no is_redeemable: the holding is redeemable when a fund has redeemable shares.
                        fundPostionDetailsActivityBean.is_redeemable |= fund.redeemable_shares > 0;
                        arrayList.add(fofItem);
                    }

                    fundPostionDetailsActivityBean.arrayList = arrayList;

                }

                // Without fundPlanBean no screen opens, even though the bean built above is
                // discarded.
                if (fundSuperItemBean.fundPlanBean == null) {
                    return;
                }
                // name and fofCode come from the plan, while planName and agreement_url come from
                // the item bean itself.
                fundPostionDetailsActivityBean.showTransformation = fundSuperItemBean.fundPlanBean.has_trans;
                fundPostionDetailsActivityBean.name = fundSuperItemBean.fundPlanBean.name;
                fundPostionDetailsActivityBean.fofCode = fundSuperItemBean.fundPlanBean.fof_code;
                fundPostionDetailsActivityBean.status = fundSuperItemBean.fundPlanBean.status;
                fundPostionDetailsActivityBean.toast = fundSuperItemBean.fundPlanBean.toast;
                fundPostionDetailsActivityBean.startAmount = fundSuperItemBean.fundPlanBean.start_amount;
                fundPostionDetailsActivityBean.planName = fundSuperItemBean.name;
                fundPostionDetailsActivityBean.agreement_url = fundSuperItemBean.agreement_url;
                fundPostionDetailsActivityBean.riskLevel = fundSuperItemBean.fundPlanBean.risk_ability;
                FundPostionDetailsActivity.startFundPostionDetailsActivity(fundPostionDetailsActivityBean);
            }
        }
    }
}
