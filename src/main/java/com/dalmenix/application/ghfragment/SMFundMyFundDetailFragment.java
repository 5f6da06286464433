/*
 * Shows a user's fund plan detail as a pull-to-refresh list whose header carries income figures, a
 * failed-deal row and an investment-plan row, and lets the user retry failed purchases. The
 * presenter fetches data on resume, on a top refresh, on reload and on authorization events. It
 * pushes the results back through setMyDetailHeader, setDealInfoFailed and setMangerInfo, which
 * store the header bean and the failed-deal bean in fields and update the views. Clicks later read
 * those stored beans: tapping the failed-deal row builds a confirm dialog, and comfirm turns the
 * failed deals into purchase parameters for the purchase screen. Views come from two sources,
 * header views found by hand and ButterKnife-injected fields.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivity.SMFundPurchaseActivtiy;
import com.dalmenix.application.ghactivity.SMFundSmilePlanInstructionActivity;
import com.dalmenix.application.ghactivity.SMFundTransactionAndBonusActivtiy;
import com.dalmenix.application.ghapibean.SMFundMyFundDetailApiBean;
import com.dalmenix.application.ghapibean.SMFundMyFundDetailApiBean.SMFundMyFundDetailApiBeanContent.DealsFailedBean;
import com.dalmenix.application.ghapibean.SMFundMyFundDetailApiBean.SMFundMyFundDetailApiBeanContent.DealsFailedBean.DealsFailed;
import com.dalmenix.application.ghapibean.ScheduleInfoApiBean;
import com.dalmenix.application.ghbean.SMFundMyFundDetailHeaderBean;
import com.dalmenix.application.ghbean.SMFundPurchaseParmBean;
import com.dalmenix.application.ghbean.SMFundPurchasePartParmBean;
import com.dalmenix.application.ghevent.FundAuthorizationEvent;
import com.dalmenix.application.ghfragmentipresenter.SMFundMyDetailListIPresenter;
import com.dalmenix.application.ghfragmentitem.SMFundMyFundDetailItem;
import com.dalmenix.application.ghfragmentiview.SMFundMyFundDetailiview;
import com.dalmenix.application.ghfragmentpresenter.SMFundMyFundDetailPresenter;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.HashMap;

@Presenter(value = {SMFundMyFundDetailPresenter.class})
public class SMFundMyFundDetailFragment extends GHPullDownRecycleFragment<SMFundMyDetailListIPresenter>
        implements SMFundMyFundDetailiview, View.OnClickListener, ConfirmCancelDialogFragment.ConfirmCancelCallBack {

    // These header views are found by hand in initData. Some of their ids also appear among the
    // injected fields below, so each such pair is filled by a different lookup.
    TextView tvMyFundDetailSingleIncomeMoney;
    TextView tvMyFundDetailSumIncomeMoney;
    TextView tvMyFundDetailTotalIncomeMoney;
    TextView tvMyFundDetailFailCount;
    TextView tvInvestmentMangerSetting_no;
    TextView tvInvestmentMangerDebitDate_footer;
    RelativeLayout rlMyFundDetailFailCount;
    RelativeLayout rlInvestmentManger;
    // Created on the first tap of the failed-deal row and reused afterwards, so its buttons and
    // amount text come from the data present at that first tap.
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;

    @InjectView(R.id.tv_my_fund_detail_fail_count)
    TextView tvMyFundDetailFailCountEmpty;
    @InjectView(R.id.tv_investment_manger_empty_setting)
    TextView tvInvestmentMangerEmptySetting;
    @InjectView(R.id.tv_investment_manger_debit_date)
    TextView tvInvestmentMangerDebitDate;
    @InjectView(R.id.rl_investment_manger_empty)
    RelativeLayout rlInvestmentMangerEmpty;
    @InjectView(R.id.rl_my_fund_detail_fail_count)
    RelativeLayout rlMyFundDetailFailCountEmpty;

    // Both beans are null until the presenter calls setMyDetailHeader and setDealInfoFailed;
    // onClick and comfirm dereference them, so those calls must come first.
    SMFundMyFundDetailHeaderBean smFundMyFundDetailHeaderBean;
    SMFundMyFundDetailApiBean.SMFundMyFundDetailApiBeanContent.DealsFailedBean deal_info_failed;

    @Override
    public int layoutId() {
        return R.layout.fragment_integral_mall;
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.status_empty;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads views through getHeaderView, so it relies on the header layout already being
        // inflated when it runs.
        getListView().setBackgroundColor(getResources().getColor(R.color.bg_f5f5f5));
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_smf_fund_list));
        getContentView().setBackgroundColor(getResources().getColor(R.color.bg_f5f5f5));
        View headView = getHeaderView();
        TextView tvMyFundDetailTransation = (TextView) headView.findViewById(R.id.tv_my_fund_detail_transation);
        tvMyFundDetailSingleIncomeMoney = (TextView) headView.findViewById(R.id.tv_my_fund_detail_single_income_money);
        tvMyFundDetailSumIncomeMoney = (TextView) headView.findViewById(R.id.tv_my_fund_detail_sum_income_money);
        tvMyFundDetailTotalIncomeMoney = (TextView) headView.findViewById(R.id.tv_my_fund_detail_total_income_money);
        tvMyFundDetailFailCount = (TextView) headView.findViewById(R.id.tv_my_fund_detail_fail_count);
        rlMyFundDetailFailCount = (RelativeLayout) headView.findViewById(R.id.rl_my_fund_detail_fail_count);

        tvMyFundDetailTransation.setOnClickListener(this);
        rlMyFundDetailFailCount.setOnClickListener(this);

        // The footer is looked up inside the header view, so the investment row lives in the
        // header layout, and the debit date text found below is its copy, not the injected field.
        View footView = getInvestmentView(headView);
        rlInvestmentManger = (RelativeLayout) footView.findViewById(R.id.rl_investment_manger);
        tvInvestmentMangerSetting_no = (TextView) footView.findViewById(R.id.tv_investment_manger_setting_no);
        tvInvestmentMangerDebitDate_footer = (TextView) footView.findViewById(R.id.tv_investment_manger_debit_date);
        rlInvestmentManger.setOnClickListener(this);
    }

    private View getInvestmentView(View headView) {
        return headView.findViewById(R.id.rl_investment_manger);
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.fragment_my_fund_detail_header;
    }

    @Override
    public int getFooterLayout() {
        return super.getFooterLayout();
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        // Each call returns a new item instance that renders the list rows.
        return new SMFundMyFundDetailItem();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Passes the raw adapter position; the presenter maps it to the fund to open.
        getPresenter().goSMFundDetail(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests repeat on every resume, so coming back from the purchase or settings
        // screens shows fresh data.
        getPresenter().setMyDetailData();
        getPresenter().getScheduleInfo();
    }

    @OnClick({R.id.tv_server_reload, R.id.tv_network_reload})
    public void reLoad(View v) {
        // Bound to the reload buttons of the server-error and network-error layouts. It shows the
        // loading state first, then refetches only the detail data, not the schedule info.
        showLoading();
        getPresenter().setMyDetailData();
    }

    @Override

    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top refetches; a pull from the bottom just stops the spinner
        // without loading anything.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setMyDetailData();
        } else {
            setRefreshing(false);
        }
    }

    @OnClick({R.id.tv_my_fund_detail_transation, R.id.rl_my_fund_detail_fail_count,
            R.id.rl_investment_manger_empty, R.id.tv_go_smile,
    })
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before the id switch. The rl_investment_manger
        // case is reached through the listener set by hand in initData, not through the
        // annotation.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_investment_manger:
                GHGoActivityUtils.goSMFundSetFixInvestment(smFundMyFundDetailHeaderBean.risk_ability);
                break;
            case R.id.tv_my_fund_detail_transation:
                Bundle bundle = new Bundle();
                bundle.putString(SMFundTransactionAndBonusActivtiy.FUND_CODE, "p_smile");
                intent2Activity(SMFundTransactionAndBonusActivtiy.class, bundle);
                break;
            case R.id.rl_my_fund_detail_fail_count:
                // Both branches build the dialog the same way and differ only in the confirm
                // label. The amount shown is each failed apply_amount times prev_times, summed:
                // deals of 100 and 50 with prev_times 3 give 450. status must be non-null here.
                if (smFundMyFundDetailHeaderBean.status.equals("PART_FAILED")) {
                    if (confirmCancelDialogFragment == null) {
                        String confirm = GHHelper.getInstance().getString(R.string.immediate_fill);
                        String cancle = GHHelper.getInstance().getString(R.string.cancle);
                        double money = 0;
                        for (DealsFailed deals_failed : deal_info_failed.deals_failed) {
                            money += deals_failed.apply_amount * deal_info_failed.prev_times;
                        }
                        String isfinshbuy = GHHelper.getInstance().getString(R.string.part_failed) + money + GHHelper.getInstance().getString(R.string.part_failed_description);
                        confirmCancelDialogFragment
                                = ConfirmCancelDialogFragment.newInstance(cancle, confirm, isfinshbuy, this);
                    }
                    FragmentManager fManager = getFManager();
                    // The instanceof test picks the analytics wrapper to show the dialog,
                    // otherwise the plain show call; both use an empty tag.
                    if (confirmCancelDialogFragment instanceof DialogFragment) {
                        VdsAgent.showDialogFragment((DialogFragment) confirmCancelDialogFragment, fManager, "");
                    } else {
                        confirmCancelDialogFragment.show(fManager, "");
                    }
                } else {
                    if (confirmCancelDialogFragment == null) {
                        String confirm = GHHelper.getInstance().getString(R.string.repeat_puchase);
                        String cancle = GHHelper.getInstance().getString(R.string.cancle);
                        double money = 0;
                        for (DealsFailed deals_failed : deal_info_failed.deals_failed) {
                            money += deals_failed.apply_amount * deal_info_failed.prev_times;
                        }
                        String isfinshbuy = GHHelper.getInstance().getString(R.string.part_failed) + money + GHHelper.getInstance().getString(R.string.part_failed_description);
                        confirmCancelDialogFragment
                                = ConfirmCancelDialogFragment.newInstance(cancle, confirm, isfinshbuy, this);
                    }
                    FragmentManager fManager = getFManager();
                    if (confirmCancelDialogFragment instanceof DialogFragment) {
                        VdsAgent.showDialogFragment((DialogFragment) confirmCancelDialogFragment, fManager, "");
                    } else {
                        confirmCancelDialogFragment.show(fManager, "");
                    }
                }
                break;
            case R.id.rl_investment_manger_empty:
                GHGoActivityUtils.goSMFundSetFixInvestment(smFundMyFundDetailHeaderBean.risk_ability);
                break;
            case R.id.tv_go_smile:
                intent2Activity(SMFundSmilePlanInstructionActivity.class);
                break;

        }
    }

    @Override
    public void cancle() {

    }

    @Override
    public void comfirm() {
        // Branches on the current status, as onClick did. For a partial failure the purchase
        // carries the single-period total and prev_times separately: deals of 100 and 50 with
        // prev_times 3 give single_money 150 and times "3", whereas the dialog showed 450.
        if (smFundMyFundDetailHeaderBean.status.equals("PART_FAILED")) {
            double money = 0;
            SMFundPurchasePartParmBean smFundPurchaseParmBean = new SMFundPurchasePartParmBean();
            // plan_id goes in as a Long here but as a String in the full-failure branch, to fit
            // the two parameter bean types.
            smFundPurchaseParmBean.plan_id = Long.valueOf(deal_info_failed.plan_id);
            smFundPurchaseParmBean.purchase_number = String.format(GHHelper.getInstance().getString(R.string.sm_purchase_number), deal_info_failed.plan_id + "");
            HashMap<String, String> hashMap = new HashMap<>();
            for (DealsFailed deals_failed : deal_info_failed.deals_failed) {
                hashMap.put(deals_failed.fund_name, deals_failed.apply_amount + "");
                money += deals_failed.apply_amount;
            }
            smFundPurchaseParmBean.single_money = money;
            smFundPurchaseParmBean.times = deal_info_failed.prev_times + "";

            SMFundPurchaseActivtiy.invoke(smFundPurchaseParmBean);
        } else {
            // A full failure sends the per-fund amounts as a fund_name-to-amount map plus the risk
            // level. Because the map is keyed by fund_name, two failed deals on one fund keep only
            // the later amount in product, while single_money still counts both.
            double money = 0;
            SMFundPurchaseParmBean smFundPurchaseParmBean = new SMFundPurchaseParmBean();
            smFundPurchaseParmBean.plan_id = deal_info_failed.plan_id + "";
            smFundPurchaseParmBean.purchase_number = String.format(GHHelper.getInstance().getString(R.string.sm_purchase_number), deal_info_failed.plan_id + "");
            smFundPurchaseParmBean.risk_level = smFundMyFundDetailHeaderBean.risk_ability;
            HashMap<String, String> hashMap = new HashMap<>();
            for (DealsFailed deals_failed : deal_info_failed.deals_failed) {
                hashMap.put(deals_failed.fund_name, deals_failed.apply_amount + "");
                money += deals_failed.apply_amount;
            }
            smFundPurchaseParmBean.product = hashMap;
            smFundPurchaseParmBean.single_money = money;

            SMFundPurchaseActivtiy.invoke(smFundPurchaseParmBean);
        }
    }

    @Override
    public void setMyDetailHeader(SMFundMyFundDetailHeaderBean smFundMyFundDetailHeaderBean) {
        // A null bean leaves both the views and the stored bean unchanged.
        if (smFundMyFundDetailHeaderBean == null) {
            return;
        }
        this.smFundMyFundDetailHeaderBean = smFundMyFundDetailHeaderBean;
        // Only strictly positive income gets a plus sign; zero and losses show the formatted value
        // as is.
        if (smFundMyFundDetailHeaderBean.yesterday_yield_money > 0) {
            tvMyFundDetailSingleIncomeMoney.setText("+" + GHStringUtils.getDoubleToString1(smFundMyFundDetailHeaderBean.yesterday_yield_money));
        } else {
            tvMyFundDetailSingleIncomeMoney.setText(GHStringUtils.getDoubleToString1(smFundMyFundDetailHeaderBean.yesterday_yield_money));
        }
        tvMyFundDetailSumIncomeMoney.setText(GHStringUtils.getDoubleToString1(smFundMyFundDetailHeaderBean.money));
        if (smFundMyFundDetailHeaderBean.accumulated_yield_money > 0) {
            tvMyFundDetailTotalIncomeMoney.setText("+" + GHStringUtils.getDoubleToString1(smFundMyFundDetailHeaderBean.accumulated_yield_money));
        } else {
            tvMyFundDetailTotalIncomeMoney.setText(GHStringUtils.getDoubleToString1(smFundMyFundDetailHeaderBean.accumulated_yield_money));
        }
        // The fail-count text is set only for FAILED or PART_FAILED. Both fail-count rows are then
        // set to GONE whatever the status.
        if (smFundMyFundDetailHeaderBean.status.equals("FAILED")
                || smFundMyFundDetailHeaderBean.status.equals("PART_FAILED")) {
            tvMyFundDetailFailCount.setText(GHHelper.getInstance().getString(R.string.sm_fail_count_des)
                    + smFundMyFundDetailHeaderBean.count_failed + GHHelper.getInstance().getString(R.string.sm_fail_count_des1));
            tvMyFundDetailFailCountEmpty.setText(GHHelper.getInstance().getString(R.string.sm_fail_count_des)
                    + smFundMyFundDetailHeaderBean.count_failed + GHHelper.getInstance().getString(R.string.sm_fail_count_des1));
        }
        rlMyFundDetailFailCount.setVisibility(View.GONE);
        rlMyFundDetailFailCountEmpty.setVisibility(View.GONE);
    }

    // The account check sets which setting and date texts show. The plan_schedule_opened block
    // runs after it and alone decides whether both investment containers are visible. For example,
    // no account but an opened plan ends with both containers VISIBLE.
    @Override
    public void setMangerInfo(ScheduleInfoApiBean.ScheduleInfoApiBeanContent data) {
        /**
         * 开户和授权影响的是定投信息，不影响理财管家，只有理财管家授权过才显示在这里
         *
         */
        //定投
        if (data.has_jjd_account) {
            //已有分期账户，根据has_scheduled判断
            if (data.has_scheduled) {
                tvInvestmentMangerEmptySetting.setVisibility(View.GONE);
                tvInvestmentMangerSetting_no.setVisibility(View.GONE);
                tvInvestmentMangerDebitDate.setVisibility(View.VISIBLE);
                // The next debit date is parsed from the ISO 8601 schedule_time and shown in
                // parentheses, once in the injected date view and once in the header copy.
                tvInvestmentMangerDebitDate.setText("("+
                        GHHelper.getInstance().getResources().getString(R.string.next_debit_date)
                        + GHStringUtils.getStringForMediumMonth(GHStringUtils.getDateForISO8601(data.schedule_time))+")");

                tvInvestmentMangerDebitDate_footer.setVisibility(View.VISIBLE);
                tvInvestmentMangerDebitDate_footer.setText("("+
                        GHHelper.getInstance().getResources().getString(R.string.next_debit_date)
                        + GHStringUtils.getStringForMediumMonth(GHStringUtils.getDateForISO8601(data.schedule_time))+")");
            } else {
                // Without a schedule, both setting prompts show and both date texts are hidden.
                tvInvestmentMangerEmptySetting.setVisibility(View.VISIBLE);
                tvInvestmentMangerSetting_no.setVisibility(View.VISIBLE);

                tvInvestmentMangerDebitDate_footer.setVisibility(View.GONE);
                tvInvestmentMangerDebitDate.setVisibility(View.GONE);
            }
        } else {
            rlInvestmentMangerEmpty.setVisibility(View.GONE);
            rlInvestmentManger.setVisibility(View.GONE);
        }
        //影响理财管家
            if (data.plan_schedule_opened) {//已经授权过
                rlInvestmentMangerEmpty.setVisibility(View.VISIBLE);
                rlInvestmentManger.setVisibility(View.VISIBLE);
            } else {
                rlInvestmentMangerEmpty.setVisibility(View.GONE);
                rlInvestmentManger.setVisibility(View.GONE);
            }

    }

    @Override
    public void setDealInfoFailed(DealsFailedBean deal_info_failed) {
        // Stored without a null check; onClick and comfirm iterate deals_failed from this bean.
        this.deal_info_failed = deal_info_failed;
    }

    @Override
    public boolean isOpenEventBus() {
        // Turns on event-bus delivery for this fragment; onEvent below depends on it.
        return true;
    }

    public void onEvent(FundAuthorizationEvent fundAuthorizationEvent) {
        // Only a granted authorization triggers a refetch, and only of the schedule info, which is
        // what setMangerInfo displays.
        if (fundAuthorizationEvent.isAuthorization) {
            getPresenter().getScheduleInfo();
        }
    }
}
