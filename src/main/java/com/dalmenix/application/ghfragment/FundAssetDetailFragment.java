/*
 * Shows the user's fund holdings as a pull-to-refresh list under a summary header. initData styles
 * the list and calls initHeaderView, which caches the header's views, so setHeadData needs
 * initData to have run first. Fetching goes through getPresenter().getFundAssets() from onResume,
 * a top pull or reLoad. The presenter reports the totals through setHeadData, which fills the
 * header and switches between the list and a no-fund panel. Header clicks open the transaction
 * list for all funds or hand a route string to GHAppUtils.urlGoActivity.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.SMFundTransactionAndBonusActivtiy;
import com.dalmenix.application.ghbean.MyFundAssertBean;
import com.dalmenix.application.ghfragmentipresenter.FundAssetDetailIPresenter;
import com.dalmenix.application.ghfragmentitem.FundAssetDetailItem;
import com.dalmenix.application.ghfragmentiview.FundAssetDetailIView;
import com.dalmenix.application.ghfragmentpresenter.FundAssetDetailPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 我的资产
 */
@Presenter(value = FundAssetDetailPresenter.class)
public class FundAssetDetailFragment extends GHPullDownRecycleFragment<FundAssetDetailIPresenter>
        implements FundAssetDetailIView , View.OnClickListener{

    /**
     * Header views, assigned in initHeaderView and null until then.
     */
    private TextView totalInvestValueTxt;
    private TextView yesterdayEarningsTxt;
    private TextView earningsTxt;
    private TextView cumulaIncomeTxt;
    private TextView goFundArea;
    private View noFundView;
    private TextView transationTxt;



    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new FundAssetDetailItem();
    }

    /**
     * Only a pull from the top reloads the assets. Any other direction just turns the refresh
     * spinner off, so it does not stay on without a request behind it.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getFundAssets();
        } else {
            setRefreshing(false);
        }
    }


    @Override
    public void onResume() {
        // This runs on every resume, so the holdings are fetched again whenever the user comes
        // back to this screen, for example from the transaction list. The notification check is
        // given a prompt text and this page's label.
        super.onResume();
        GHAppUtils.checkNotificationSettings("掌握持仓基金的重要变更\n免费获取基金研报","基金持仓列表页");
        getPresenter().getFundAssets();

    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        // The list starts on a white background; setHeadData switches it to the grey shade once
        // funds exist.
        getListView().setBackgroundColor(getResources().getColor(android.R.color.white));
        getListView().addItemDecoration(new ItemDivider(getActivity(),R.drawable.shape_line_gray_for_main_recommend_list));
        getSwipeRefreshLayout().setDirection(SwipyRefreshLayoutDirection.TOP);
        initHeaderView();
    }


    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_fund_asset_detail;
    }


    @Override
    public void setHeadData(MyFundAssertBean myFundAssertBean) {
        totalInvestValueTxt.setText(GHStringUtils.getDoubleToString1(myFundAssertBean.total_amount));
        // A '+' is prefixed only for strictly positive amounts. For example, 12.5 becomes '+'
        // followed by the formatted 12.5, while 0 and negative values are shown formatted with no
        // prefix. The same rule applies to all three profit fields.
        if (myFundAssertBean.total_yesterday_profit>0){
            yesterdayEarningsTxt.setText("+"+GHStringUtils.getDoubleToString1(myFundAssertBean.total_yesterday_profit));
        }else {
            yesterdayEarningsTxt.setText(GHStringUtils.getDoubleToString1(myFundAssertBean.total_yesterday_profit));
        }
        if (myFundAssertBean.total_position_profit>0){
            earningsTxt.setText("+"+GHStringUtils.getDoubleToString1(myFundAssertBean.total_position_profit));
        }else {
            earningsTxt.setText(GHStringUtils.getDoubleToString1(myFundAssertBean.total_position_profit));
        }
        if (myFundAssertBean.total_profit>0){
            cumulaIncomeTxt.setText("+"+GHStringUtils.getDoubleToString1(myFundAssertBean.total_profit));
        }else {
            cumulaIncomeTxt.setText(GHStringUtils.getDoubleToString1(myFundAssertBean.total_profit));
        }
        // fundSize decides between the list and the empty panel. With 3 funds, the no-fund view is
        // hidden and the list gets the grey background; with 0, the panel is shown on white.
        if (myFundAssertBean.fundSize > 0) {
            noFundView.setVisibility(View.GONE);
            getListView().setBackgroundColor(getResources().getColor(R.color.GHF5F5F5));
         } else {
            noFundView.setVisibility(View.VISIBLE);
            getListView().setBackgroundColor(getResources().getColor(android.R.color.white));
        }
    }


    //头部View初始化
    private void initHeaderView() {
        View headerView = getHeaderView();
        totalInvestValueTxt = (TextView) headerView.findViewById(R.id.total_invest_value_txt);
        yesterdayEarningsTxt = (TextView) headerView.findViewById(R.id.tx_yesterday_earnings);
        earningsTxt = (TextView) headerView.findViewById(R.id.tx_earnings);
        cumulaIncomeTxt = (TextView) headerView.findViewById(R.id.tx_cumulative_income);
        goFundArea =(TextView) headerView.findViewById(R.id.tx_go_fund_area);

        // The fragment itself handles header clicks in onClick, dispatching by view ID.
        goFundArea.setOnClickListener(this);

        noFundView = headerView.findViewById(R.id.rl_no_fund);
        transationTxt = (TextView) headerView.findViewById(R.id.tv_my_fund_detail_transation);
        transationTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens SMFundTransactionAndBonusActivtiy with FUND_CODE set to 'all', the same bundle
            // that goFundList builds.
            case R.id.tv_my_fund_detail_transation://交易明细
                Bundle bundle = new Bundle();
                bundle.putString(SMFundTransactionAndBonusActivtiy.FUND_CODE, "all");
                intent2Activity(SMFundTransactionAndBonusActivtiy.class, bundle);
                break;
            case R.id.tx_go_fund_area:
                GHAppUtils.urlGoActivity("gh://pdt_list_fund", false, "基金持仓-去基金专区逛逛");
                break;

        }
        // Tracking runs after the switch for every click, including IDs the switch does not match.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public void goFundList() {
        Bundle bundle = new Bundle();
        bundle.putString(SMFundTransactionAndBonusActivtiy.FUND_CODE, "all");
        intent2Activity(SMFundTransactionAndBonusActivtiy.class, bundle);
    }


    public void goProduct() {
        GHAppUtils.urlGoActivity("gh://pdt_list_fund", false, "基金持仓-去基金专区逛逛");
    }


    /**
     * Calls showLoading before asking the presenter again. Both reload buttons bound by the view
     * injector land here, and the view argument is not used.
     */
    public void reLoad(View view) {
        showLoading();
        getPresenter().getFundAssets();
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.itemhead_fund_asset_detail;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }


}
