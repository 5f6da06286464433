/*
 * Shows a fund plan: its title, its header background, two headline rates, a strategy text, a
 * performance chart, the fund mix, risk details and action buttons. initData reads the plan code
 * and source, registers itself as the chart's range listener and asks the presenter for the
 * three-year chart line. Each onResume requests the plan and its configuration again, and the
 * presenter answers through the set* view callbacks. setBottonList passes fund_name and
 * risk_ability, so it shows the values last given to setActivityTitle and setRiskInformation, or
 * null before them. An authorization event from EventBus reloads the plan with an empty source.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghactivityipresenter.FundPlanDetailsIPresenter;
import com.dalmenix.application.ghactivityiview.FundPlanDetailsIView;
import com.dalmenix.application.ghactivitypresenter.FundPlanDetailsPresenter;
import com.dalmenix.application.ghapibean.FundInvestApiBean;
import com.dalmenix.application.ghapibean.SuperFundDetailsBean;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.application.ghcustomview.FundButtonListWithDesView;
import com.dalmenix.application.ghcustomview.FundCombinationView;
import com.dalmenix.application.ghcustomview.FundComplexLossChartView;
import com.dalmenix.application.ghcustomview.FundRiskManagerView;
import com.dalmenix.application.ghevent.FundAuthorizationEvent;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 基金套餐详情
 */
@Presenter(FundPlanDetailsPresenter.class)
public class FundPlanDetailsActivity extends GHABActivity<FundPlanDetailsIPresenter> implements FundPlanDetailsIView, FundComplexLossChartView.FundChartTagClickListener {
    TextView tv_title;

    TextView tvLeftTitle;
    TextView tvRightTitle;
    TextView tvStrategyIntroductionContent;
    TextView tvLeftContent;
    TextView tvRightContent;
    TextView tvRight;
    ImageView ivTitleBg;

    FundComplexLossChartView fundChart;
    FundCombinationView fundCombination;
    FundButtonListWithDesView buttonList;
    FundRiskManagerView fundRiskManager;

    /**
     * Plan code from the Intent; every presenter request is keyed by it.
     */
    private String fofCode;
    /**
     * Passed to the presenter with the first plan load; the authorization reload sends an empty
     * string instead.
     */
    private String source;
    /**
     * Risk level last given to setRiskInformation; read later by setBottonList.
     */
    private String risk_ability;
    /**
     * 套餐名称
     */
    private String fund_name;

    /**
     * Intent key for the plan code; startFundPlanDetailsActivity writes it and initData reads it.
     */
    public static final String FUNDPLANDETAILSACTIVITYTAG = "FundPlanDetailsActivityTag";

    @Override
    public void setActionbarTitle(Object title, int showType) {
        super.setActionbarTitle(title, showType);
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The value is put as a String by startFundPlanDetailsActivity, so the cast back from
        // getSerializableExtra holds for callers that use those starters.
        fofCode = (String) getIntent().getSerializableExtra(FUNDPLANDETAILSACTIVITYTAG);
        source = getIntent().getStringExtra("source");
        tvRight.setText(getString(R.string.faq));
        // Registering before the first chart request means later range taps reach
        // getFundChartTagChange.
        fundChart.setFundChartTagListener(this);
        // The chart first loads the "DURING_3_YEAR" range of the plan graph. Later ranges come
        // through getFundChartTagChange.
        getPresenter().getChartLine(fofCode, false, "DURING_3_YEAR");
    }

    /**
     * 加载数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // With an empty or null code nothing is requested and the screen keeps its layout
        // defaults.
        if (StringUtils.isNotEmpty(fofCode)) {
            // Runs on every return to the screen, so the plan and configuration reload after other
            // screens are closed.
            getPresenter().getFundPlan(fofCode, source);
            getPresenter().getConfigurationDetails(fofCode);
        }
    }


    /**********************
     *事件区*
     ***********************/
    public void finish(View v) {
        activityFinish();
    }

    /**
     * Both strategy views are bound to this method; the presenter decides where to go.
     */
    public void gotrategy(View v) {
        getPresenter().goStrategy();
    }

    public void goDetailsChart(View v) {
        getPresenter().goDetailsChart();
    }

    /**
     * Click target of tv_right, which initData labels with the FAQ string.
     */
    public void goFag(View v) {
        getPresenter().goFag();
    }

    /**********************
     *其他区*
     ***********************/

    @Override
    public void setConfigurationDetails(ArrayList<FundInvestApiBean.FundInvestBean> list) {
        fundCombination.setFundList(list);
    }

    @Override
    public void setTitileBg(int res) {
        ivTitleBg.setImageResource(res);
    }

    @Override
    public void setRiskAbility(String str) {
    }

    @Override
    public void setStrategy(String str) {
        tvStrategyIntroductionContent.setText(str);
    }

    @Override
    public void setChartView(LineData data, ArrayList<LegendBean> legends) {
        fundChart.setLineData(data);
        fundChart.setChartLineLegend(legends);
    }

    @Override
    public void setRiskInformation(String staus, String content) {
        // Stored before the risk view updates so that a later setBottonList can hand it on to the
        // buttons.
        this.risk_ability = staus;
        fundRiskManager.setRiskInformation(staus, content);
    }

    @Override
    public void setBottonList(List<SuperFundDetailsBean.Operation> list) {
        // Uses the code, name and risk level held on the activity at call time; if this callback
        // comes first, name and risk are null.
        buttonList.setButtons(fofCode, fund_name, risk_ability, list);
    }

    @Override
    public void setActivityTitle(String title) {
        // Kept so the action buttons can show the plan name, and also pushed to the action bar.
        this.fund_name = title;
        setActionbarTitle(title, 0);
    }

    @Override
    public void setRate(List<SuperFundDetailsBean.Factor> list) {
        if (list != null && list.size() > 0) {
            // The factor value is a fraction: 0.0523 becomes 5.23 before formatting, and then a
            // percent sign is appended.
            String formatRate = GHStringUtils.getDoubleToString2(list.get(0).value * 100) + "%";
            // The range passed covers only the final character, the %, so the helper can size it
            // apart from the number.
            SpannableString rate = GHStringUtils.getSpannableStringForSize(formatRate, 20, 12, formatRate.length() - 1, formatRate.length());
            tvLeftTitle.setText(list.get(0).name);
            tvLeftContent.setText(rate);
            //按照颜色设定
            if (list.get(0).value >= 0) {
                tvLeftContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162));
            } else {
                tvLeftContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH55A556));
            }
        }

        // Checked apart from the first block: a one-entry list fills only the left pair, and a
        // null or empty list changes neither.
        if (list != null && list.size() > 1) {
            String formatRate = GHStringUtils.getDoubleToString2(list.get(1).value * 100) + "%";
            SpannableString rate = GHStringUtils.getSpannableStringForSize(formatRate, 20, 12, formatRate.length() - 1, formatRate.length());
            tvRightTitle.setText(list.get(1).name);
            tvRightContent.setText(rate);
            //按照颜色设定
            if (list.get(1).value >= 0) {
                tvRightContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162));
            } else {
                tvRightContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH55A556));
            }
        }
    }


    /**
     * Without a source, as the plan reloads after authorization.
     */
    public static void startFundPlanDetailsActivity(String fofCode) {
        // Passes an empty source, the same value the authorization reload uses.
        startFundPlanDetailsActivity(fofCode, "");
    }

    public static void startFundPlanDetailsActivity(String fofCode, String source) {
        Bundle b = new Bundle();
        b.putString(FUNDPLANDETAILSACTIVITYTAG, fofCode);
        b.putString("source", source);
        // The code is stored with putString under FUNDPLANDETAILSACTIVITYTAG and the source under
        // "source", the two keys initData reads.
        GHHelper.intentTo(FundPlanDetailsActivity.class, b);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * 绑定eventbus
     */
    @Override
    public boolean isOpenEventBus() {
        // Returning true subscribes the activity, so onEvent receives FundAuthorizationEvent.
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_fund_plan_details;
    }


    public void onEvent(FundAuthorizationEvent event) {
        if (event.isAuthorization) {
            // Only the plan is requested again; the configuration and the chart keep their current
            // data until the next onResume.
            getPresenter().getFundPlan(fofCode, "");
        }
    }

    /**
     * Forwards the chosen chart range and the loss-graph flag to the presenter.
     */
    @Override
    public void getFundChartTagChange(boolean isLossGraph, String diffDate) {
        // diffDate is the range name the chart sends, such as "DURING_3_YEAR" for the first load;
        // the current plan code is always added.
        getPresenter().getChartLine(fofCode, isLossGraph, diffDate);
    }

}
