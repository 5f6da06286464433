/*
 * Shows a user's holding in either one fund or a combination, chosen by whether the intent's code
 * starts with a digit. initData hides the fund list for a single fund, or the chart and record
 * list for a combination. Each resume asks the presenter for the holding and for fund news, and
 * the presenter calls back through the view interface. setCat stores the category and, for a
 * single fund only, requests the chart and either ten-thousand income or history worth;
 * setChartLine later reads that same cat, and fundDetailURl decides whether the right-hand action
 * opens a page.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghactivityipresenter.GHFundPositionIPresenter;
import com.dalmenix.application.ghactivityiview.GHFundPositionIView;
import com.dalmenix.application.ghactivitypresenter.GHFundPositionPresenter;
import com.dalmenix.application.ghapibean.FundDynamicApiBean;
import com.dalmenix.application.ghapibean.FundPositionApiBean;
import com.dalmenix.application.ghapibean.FundPositionHistoryWortyApiBean;
import com.dalmenix.application.ghapibean.TenThousandApiBean;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.application.ghcustomview.FundButtonListView;
import com.dalmenix.application.ghcustomview.FundDynamicView;
import com.dalmenix.application.ghcustomview.FundFunctionListView;
import com.dalmenix.application.ghcustomview.FundPositionChartView;
import com.dalmenix.application.ghcustomview.FundPositionHeadView;
import com.dalmenix.application.ghcustomview.FundPositionListView;
import com.dalmenix.application.ghcustomview.FundRecordListView;
import com.dalmenix.application.ghcustomview.SmallTargetRuntimeView;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

@Presenter(GHFundPositionPresenter.class)
public class GHFundPositionActivity extends GHABActivity<GHFundPositionIPresenter>
        implements GHFundPositionIView,FundPositionChartView.FundChartTagClickListener {


    //页面标示选中基金CODE
    public static final String CODE = "CODE";

    @Override
    public int layoutId() {
        return R.layout.activity_new_fund_position;
    }


    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // tv_right starts with the company description text; setSmallTargetRuntime can replace it
        // once runtime data arrives.
        tv_right.setText(GHHelper.getString(R.string.company_description));

        code = getIntent().getStringExtra(CODE);

        // For example, "000001" counts as a single fund, so the fund list is hidden; a code such
        // as "ABC", or a null code, counts as a combination, so the chart and record list are
        // hidden instead.
        if (isSingleFund(code)) {//单基
            tv_code.setText(code);
            tv_code.setVisibility(View.VISIBLE);
            fundListView.setVisibility(View.GONE);
        } else {//组合
            fundPositionChartView.setVisibility(View.GONE);
            recordListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests repeat on every resume, so returning to the screen reloads the holding and
        // the news block.
        getPresenter().getMineFund(code);
        getPresenter().getFundDynamic(code);
    }

    @Override
    public void setActionbarTitle(Object title, int position) {
        super.setActionbarTitle(title, position);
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

    TextView tv_right;

    public void go2SmallTargetDetail(View v) {
        //有详情地址时跳转到详情
        if (!TextUtils.isEmpty(fundDetailURl)) {
            // Runs only for a non-empty URL; TextUtils.isEmpty treats null as empty, so taps
            // before setFundDetailUrl has stored a URL do nothing.
            GHAppUtils.urlGoActivity(fundDetailURl, false, "持仓");
        }
    }

    //头部
    FundPositionHeadView fundHeadView;
    //基金列表
    FundPositionListView fundListView;

    SmallTargetRuntimeView smallTargetRuntimeView;

    //中部
    FundPositionChartView fundPositionChartView;
    FundRecordListView recordListView;
    FundFunctionListView fundFunctionListView;

    FundButtonListView buttonListView;

    FundDynamicView rlFundDynamic;

    private String code;
    private String risk_level;//用户风险等级
    private String cat;
    private String fundDetailURl;//小目标详情跳转URL


    @Override
    public void setChartLine(LineData data) {
        // For a combination, chart data is not drawn at all; for a single fund cat picks the
        // chart, and a still-null cat gives the net value and rise/fall chart.
        if (isSingleFund(code)) {
            if ("MONEY".equals(cat)) {
                fundPositionChartView.setSevenDayAnnualChart(data);
            } else {
                fundPositionChartView.setNetValueAndRiseFallChart(data);
            }
        }
    }

    @Override
    public void setFundHeadFactors(List<FundPositionApiBean.Factor> items, String fund_code) {
        fundHeadView.setData(items, fund_code, cat);
    }

    @Override
    public void setInTransitStr(String str) {
        fundHeadView.setInTransitStr(str);
    }

    @Override
    public void setPositionsFunds(List<FundPositionApiBean.PositionFund> fundPosition) {
        fundListView.setFundContent(fundPosition);
    }

    @Override
    public void setSmallTargetRuntime(String rate, String runtime) {
        // The runtime block is hidden only when both strings are null or empty; if either has text
        // the block shows it and tv_right switches to the current period detail label.
        if (TextUtils.isEmpty(rate) && TextUtils.isEmpty(runtime)) {
            smallTargetRuntimeView.setVisibility(View.GONE);
        } else {
            tv_right.setText(GHHelper.getString(R.string.current_period_detail));
            smallTargetRuntimeView.setSmallTargetRuntime(rate, runtime);
        }
    }

    @Override
    public void setFundButtons(List<FundPositionApiBean.Operation> operation, String fund_name, String risk_ability) {
        // Passes the list through without an empty check and uses the activity's code; the
        // risk_ability argument is unused.
        buttonListView.setButtons(operation, fund_name, this.code);
    }

    @Override
    public void setFundPositionHistoryWorth(ArrayList<FundPositionHistoryWortyApiBean.FundPositionHistoryBean> historyBeans) {
        recordListView.setFundPositionHistoryWorth(code, historyBeans);
    }

    @Override
    public void setTenThousandIncome(ArrayList<TenThousandApiBean.TenThousandItemBean> thousandItemBeens) {
        recordListView.setTenThousandIncome(code, thousandItemBeens);
    }

    @Override
    public void setChartLineLegend(ArrayList<LegendBean> mBeans) {
        fundPositionChartView.setChartLineLegend(mBeans);
    }

    @Override
    public void setRisk(String risk_level) {
        this.risk_level = risk_level;
    }

    @Override
    public void setFundDynamic(FundDynamicApiBean.New aNew) {
        // A null item hides the news block; otherwise the block is filled with this screen's code
        // and made visible, so a later non-null result shows it again after it was hidden.
        if(aNew!= null){
            rlFundDynamic.setData(aNew,code);
            rlFundDynamic.setVisibility(View.VISIBLE);
        }else{
            rlFundDynamic.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFunctions(List<FundPositionApiBean.Function> functions) {

        // Passes an empty category here rather than the stored cat.
        fundFunctionListView.setFunctions(functions, "");

    }

    @Override
    public void setFundName(String fundName) {
        setActionbarTitle(fundName, 0);
    }

    @Override
    public void setCat(String cat) {

        this.cat = cat;
        // For a combination, cat is stored but nothing more is requested.
        if (isSingleFund(code)) {
            if ("MONEY".equals(cat)) {
                getPresenter().getTenThousandIncome(code);
                // Money funds get the weekly chart with flags false and true plus ten-thousand
                // income; other funds get the monthly chart with true and false plus history
                // worth, and only they are registered for chart tag callbacks.
                getPresenter().getFundChartLine(code, "DURING_WEEK", false,true);
            } else {
                getPresenter().getFundChartLine(code, "DURING_MONTH", true,false);
                getPresenter().getFundPositionHistoryWorth(code);
                fundPositionChartView.setFundChartTagListener(this);
            }
        }
    }

    @Override
    public void setFundDetailUrl(String url) {
        this.fundDetailURl = url;
    }

    @Override
    public void getFundChartTagChange(boolean isNav, String tag) {
        // Forwards the chart's isNav as the third argument, with false as the last flag.
        getPresenter().getFundChartLine(code, tag,isNav,false);
    }

    private boolean isSingleFund(String code) {
        // matches needs the whole string to fit, and this pattern fits any string that starts with
        // at least one digit: "000001" and "1A" give true, "" and "A1" give false, and the null
        // check runs first because calling matches on null would throw.
        return code != null && code.matches("^[0-9]+.*");
    }
}
