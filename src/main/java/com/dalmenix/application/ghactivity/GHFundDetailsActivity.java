/*
 * Shows one fund's detail page. It reads the fund code and source from the launching intent, asks
 * the presenter for the fund's detail on every resume, and fills its bound views as the presenter
 * calls back through the view interface. setCat is the branch point: a MONEY fund loads a weekly
 * chart and ten-thousand income, while any other fund loads a monthly chart and history worth and
 * registers this activity for chart tag and record list clicks. cat is shared state read later by
 * setChartLine and setFunctions, so their output depends on setCat having run first.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghactivityipresenter.GHFundDetailsIPresenter;
import com.dalmenix.application.ghactivityiview.GHFundDetailsIView;
import com.dalmenix.application.ghactivitypresenter.GHFundDetailsPresenter;
import com.dalmenix.application.ghapibean.FundPositionApiBean;
import com.dalmenix.application.ghapibean.FundPositionHistoryWortyApiBean;
import com.dalmenix.application.ghapibean.PerformanRankingApiBean;
import com.dalmenix.application.ghapibean.TenThousandApiBean;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.application.ghcustomview.FundButtonListView;
import com.dalmenix.application.ghcustomview.FundDetailHeadView;
import com.dalmenix.application.ghcustomview.FundFunctionListView;
import com.dalmenix.application.ghcustomview.FundPositionChartView;
import com.dalmenix.application.ghcustomview.FundPurchaseProgressView;
import com.dalmenix.application.ghcustomview.FundRecordListView;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * The Sensors Data annotation keeps this screen out of that SDK's automatic page-view tracking.
 */
@Presenter(value = GHFundDetailsPresenter.class)
@SensorsDataIgnoreTrackAppViewScreen
public class GHFundDetailsActivity extends GHABActivity<GHFundDetailsIPresenter>
        implements GHFundDetailsIView, FundRecordListView.FundRecordListViewOnClickListener
        , FundPositionChartView.FundChartTagClickListener {

    /**
     * Intent extra keys read in initData; an extra that is absent leaves the matching field null.
     */
    public static final String CODE = "code";

    public static final String SOURCE = "source";

    public static final String IS_MONEY = "is_money";

    private String code;

    private String source;

    @Override
    public int layoutId() {
        return R.layout.activity_new_fund_details;
    }


    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        // The views are used right after super.initData, so they must be bound by then;
        // getStringExtra returns null for a missing extra, and that null then goes to setText and
        // to the presenter requests.
        code = getIntent().getStringExtra(CODE);
        source = getIntent().getStringExtra(SOURCE);
        tv_code.setText(code);

        tv_code.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only on first creation, so coming back to this screen fetches
        // the detail again and the callbacks below refill the views.
        getPresenter().getGHFundDetail(code, source);

    }

    @Override
    public void setActionbarTitle(Object title, int position) {
        super.setActionbarTitle(title, position);
        // The cast means a title that is not a String throws ClassCastException; setFundName
        // always passes a String.
        tv_title.setText((String) title);
    }

    /**
     * 左击
     */
    public void finish(View v) {
        activityFinish();
    }

    //标题
    TextView tv_title;

    //基金代码
    TextView tv_code;

    //头部
    FundDetailHeadView headView;

    //中部
    FundPositionChartView fundPositionChartView;
    FundRecordListView recordListView;
    FundPurchaseProgressView progressView;

    FundFunctionListView fundFunctionListView;
    FundButtonListView buttonListView;

    /**
     * Fund category stored by setCat; it stays null until the presenter calls setCat.
     */
    private String cat;

    @Override
    public void setFundName(String fundName) {
        setActionbarTitle(fundName, 0);

    }

    @Override
    public void setFunctions(List<FundPositionApiBean.Function> functions) {
        // Passes the current cat, which is still null if the presenter delivers functions before
        // setCat.
        fundFunctionListView.setFunctions(functions, cat);

    }

    @Override
    public void setCat(String cat) {
        this.cat = cat;
        headView.setCat(cat);
        // The comparison is exact and case-sensitive, so only "MONEY" takes the money branch; null
        // or "money" goes to the else branch.
        if ("MONEY".equals(this.cat)) {
            // Money funds ask for a weekly chart with the third argument true and for ten-thousand
            // income instead of history worth; the chart tag and record list listeners are not
            // registered for them.
            getPresenter().getFundChartLine(code, "DURING_WEEK", true);
            getPresenter().getTenThousandIncome(code);
        } else {
            fundPositionChartView.setFundChartTagListener(this);
            recordListView.setListener(this);
            getPresenter().getFundChartLine(code, "DURING_MONTH", false);
            getPresenter().getHistoryWorth(code);
        }
    }

    @Override
    public void setChartLine(LineData data) {
        // Chooses the chart by the cat stored in setCat; if the line data arrives while cat is
        // still null, the rise/fall chart is drawn.
        if ("MONEY".equals(cat)) {
            fundPositionChartView.setSevenDayAnnualChart(data);
        } else {
            fundPositionChartView.setRiseFallChart(data);
        }

    }

    @Override
    public void setHeadView(List<FundPositionApiBean.Factor> factors, List<String> bottomItems) {
        headView.setData(code, factors, bottomItems);
    }

    @Override
    public void setFundButtons(List<FundPositionApiBean.Operation> operation, String fund_name, String risk_ability) {
        // A null or empty list hides the bottom bar. The activity's own code is passed; the
        // risk_ability argument is unused.
        if (operation != null && operation.size() > 0) {
            buttonListView.setButtons(operation, fund_name, this.code);
        } else {
            buttonListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPurchaseProgress(String trade_rules_url, String feeValue, String startDate,String benefitDate) {
        progressView.setData(trade_rules_url, feeValue, startDate,benefitDate);
    }

    @Override
    public void setChartLineLegend(ArrayList<LegendBean> legends) {
        fundPositionChartView.setChartLineLegend(legends);
    }

    @Override
    public void setTenThousandIncome(ArrayList<TenThousandApiBean.TenThousandItemBean> thousandItemBeens) {

        recordListView.setTenThousandIncome(code, thousandItemBeens);

    }

    @Override
    public void setHistoryWorth(ArrayList<FundPositionHistoryWortyApiBean.FundPositionHistoryBean> historyBeans) {
        recordListView.setFundPositionHistoryWorthWithRank(code, historyBeans);
    }

    @Override
    public void setPerformanceRank(PerformanRankingApiBean.PerformanRankingApiBeanContent content) {
        recordListView.setPerformanceRank(code, content);
    }

    /**
     * Record list callbacks, registered in setCat for non-money funds only; each click issues a
     * fresh presenter request for the current code.
     */
    @Override
    public void onClickHistoryWorth() {
        getPresenter().getHistoryWorth(code);
    }

    @Override
    public void onClickPerformanceRank() {
        getPresenter().getPerformanceRank(code);
    }

    /**
     * isNav is dropped and false is always sent. This listener is only registered for
     * non-money funds.
     */
    @Override
    public void getFundChartTagChange(boolean isNav, String tag) {
        getPresenter().getFundChartLine(code, tag,false);
    }
}
