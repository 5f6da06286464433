/*
 * Fills the wallet screen. getMinePurseAsset loads the wallet fund into myWalletFund, pushes its
 * figures to the view and then builds the weekly chart for its fund code. getDashBoard loads the
 * dashboard's seven-day rate chart. The click handlers goMove, goBuy and goTenThousandIncome read
 * the stored myWalletFund, so they do nothing until a load has stored data. Both chart builders
 * turn a response into MPAndroidChart LineData with string x labels and indexed entries, and pass
 * the view the max and min found while scanning.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.DashBoardApiBean;
import com.dalmenix.application.ghapibean.FundChartGraphApiBean;
import com.dalmenix.application.ghapibean.MyWalletFundApiBean;
import com.dalmenix.application.ghapibean.WalletFundProductBean;
import com.dalmenix.application.ghfragmentipresenter.MinePurseIPresenter;
import com.dalmenix.application.ghfragmentiview.MinePurseIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.TwoValueFormatter;
import com.dalmenix.framework.common.utils.AppUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class MinePursePresenter extends  GHPresenter<MinePurseIView> implements MinePurseIPresenter {

    /**
     * Last wallet response, read by the click handlers and by changeWalletFund.
     */
    private MyWalletFundApiBean myWalletFund;

    @Background
    @Override
    public void getDashBoard() {
        DashBoardApiBean dashBorad = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getDashBorad();
        // A missing, unsuccessful or empty dashboard leaves the chart and the income figure
        // untouched.
        if (dashBorad == null || !dashBorad.success || dashBorad.data == null) {
            return;
        }
        setPurseDataToViewForSevenRate(dashBorad);
        if (dashBorad.data.latest_annual_rate != null){
            getView().setMillionIncome(dashBorad.data.latest_annual_rate.ttp);
        }

    }

    /**
     * Builds the fund chart for one week. The x labels are the ISO 8601 dot times reduced to month
     * and day, and each y series becomes one line scaled by 100.
     */
    public void getDashBoard(String fund_code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("during", "DURING_WEEK");
        FundChartGraphApiBean fundChartGraph = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundChartGraph(fund_code, map);
        if (fundChartGraph == null || fundChartGraph.data == null)
            return;

        ArrayList<String> xVals = new ArrayList<String>();
        // Seeded so real values replace them. Scaled bounds from 1.8 to 3.2 give the view max 3.2
        // and min 1.8, but if every scaled min is above 100, min stays 100.
        double min = 100, max = 0;
        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        //set X dots
        FundChartGraphApiBean.FundChartGraphBean.XAxisBean xAxis = fundChartGraph.data.x_axis;
        if (xAxis != null && xAxis.dots != null && xAxis.dots.size() > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            for (String xDot : xAxis.dots) {
                xVals.add(sdf.format(GHStringUtils.getDateForISO8601(xDot)));
            }
        }
        //set Y
        ArrayList<FundChartGraphApiBean.FundChartGraphBean.YAxisBean> yAxisBeans = fundChartGraph.data.y_axis;
        if (yAxisBeans != null && yAxisBeans.size() > 0) {

            for (FundChartGraphApiBean.FundChartGraphBean.YAxisBean yAxisBean : yAxisBeans) {
                // Bounds come from each series' own max and min fields, multiplied by 100 like the
                // dots; for example, 0.032 becomes 3.2.
                if (yAxisBean.max != null && 100 * yAxisBean.max > max)
                    max = 100 * yAxisBean.max;
                if (yAxisBean.min != null && 100 * yAxisBean.min < min)
                    min = 100 * yAxisBean.min;

                ArrayList<Entry> entries = new ArrayList<>();

                if (yAxisBean.dots != null && yAxisBean.dots.size() > 0) {
                    int i = 0;
                    for (Float dot : yAxisBean.dots) {
                        if(null != dot){
                            try {
                                entries.add(new Entry(dot * 100, i));
                            } catch (RuntimeException e) {
                            }
                        }
                        // The index advances even for null dots, so each entry keeps the x
                        // position of its label and missing points stay as gaps.
                        i++;
                    }
                }
                LineDataSet dataSet = new LineDataSet(entries, yAxisBean.name);
                dataSet.setLineWidth(1);
                dataSet.setCircleSize(4f);
                // One parsed color is shared by the line, the circles and the fill.
                int color = Color.parseColor(yAxisBean.color);
                dataSet.setColor(color);
                dataSet.setCircleColor(color);
                // These calls replace the width and circle size set above, so the final circle
                // size is 0.5.
                dataSet.setLineWidth(1);
                dataSet.setCircleSize(0.5f);
                dataSet.setDrawCircleHole(false);
                dataSet.setValueTextSize(0);
                dataSet.setFillAlpha(65);
                dataSet.setFillColor(color);
                dataSets.add(dataSet);
            }
        }
        LineData generateDataLine = new LineData(xVals, dataSets);
        getView().setLineChart(generateDataLine, max, min);
    }

    @Background
    @Override
    public void getMinePurseAsset() {
        try {
            // Stored before the success check, so the click handlers see even an unsuccessful
            // response.
            myWalletFund = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMyWalletFund();
            if (myWalletFund == null || !myWalletFund.success) {
                // The finally block below still clears the refresh indicator on this early return.
                return;
            }
            getView().setMineGains(myWalletFund.data.yesterday_income, myWalletFund.data.money, myWalletFund.data.accumulated_income);
            getView().setMillionIncome(myWalletFund.data.yield_10k);
            getView().setIsCanSubscription(myWalletFund.data.product_info.is_onsell);
            // Moving and upgrading are enabled only when there are redeemable shares and the fund
            // allows redemption; goMove tests the same condition.
            getView().setPurseMoveClickable(myWalletFund.data.redeemable_shares > 0 && myWalletFund.data.is_redeemable);
            getView().setUpgradeClickable(myWalletFund.data.redeemable_shares > 0 && myWalletFund.data.is_redeemable);

            // A positive balance with no redeemable shares is shown as already upgraded.
            if (myWalletFund.data.money > 0 && myWalletFund.data.redeemable_shares <= 0) {
                getView().setUpgraded();
            }
            // The chart request runs in the same call, after the figures are set, using the
            // wallet's fund code.
            getDashBoard(myWalletFund.data.fund_code);
        } finally {
            getView().setRefreshing(false);
        }
    }

    @Override
    public void goMove() {
        if (myWalletFund == null || myWalletFund.data == null) {
            return;
        }
        // A redeemable fund opens its redeem page in WebForParameterActivity when a URL is
        // present. Otherwise a toast is chosen by balance: zero and positive balances get
        // different messages, and a negative balance shows nothing.
        if (myWalletFund.data.redeemable_shares > 0 && myWalletFund.data.is_redeemable) {
            if (StringUtils.isNotEmpty(myWalletFund.data.redeem_h5_url)) {
                Bundle bundle = new Bundle();
                bundle.putString(WebForParameterActivity.URL, myWalletFund.data.redeem_h5_url);
                GHHelper.intentTo(WebForParameterActivity.class, bundle);
            }

        } else {
            if (myWalletFund.data.money == 0) {
                GHToast.show(GHHelper.getInstance().getString(R.string.not_hava_wallet_find));
                return;
            } else if (myWalletFund.data.money > 0) {
                GHToast.show(GHHelper.getInstance().getString(R.string.not_hava_market_wallet_find));
                return;
            }
        }
    }

    @Override
    public void goBuy() {
        if (myWalletFund != null && myWalletFund.data != null) {
            GHGoActivityUtils.goBuy(changeWalletFund(myWalletFund));
        }
    }

    @Override
    public void goTenThousandIncome() {
        if (myWalletFund != null && myWalletFund.data != null) {
            String fund_code = myWalletFund.data.fund_code;
            // The network is checked before the fund code, so an offline user gets a centered
            // error toast even when no code is known.
            if (!AppUtils.isNetworkConnected()) {
                GHToast.show(GHHelper.getInstance().getString(R.string.net_error), Gravity.CENTER,0,0);
                return;
            }
            if (!TextUtils.isEmpty(fund_code)){
                GHGoActivityUtils.goTenThousandIncome(fund_code);
            }
        }
    }

    /**
     * Every value except min_amount comes from the myWalletFund field, and min_amount comes from
     * the parameter. goBuy passes that same field, so the two sources match.
     */
    private WalletFundProductBean changeWalletFund(MyWalletFundApiBean myWallentFund) {
        WalletFundProductBean product = new WalletFundProductBean();
        product.account_open_info = myWalletFund.data.account_open_info;
        product.code = myWalletFund.data.fund_code;
        product.is_onsell = myWalletFund.data.product_info.is_onsell;
        product.sale_toast = myWalletFund.data.product_info.sale_toast;
        product.min_amount = myWallentFund.data.product_info.min_amount;
        product.risk_level = myWalletFund.data.info.risk_level;
        return product;
    }

	//根据日期设置七日图表数据
    private void setPurseDataToViewForSevenRate(DashBoardApiBean dashBorad) {
        // max starts at 0 and min at 100, so rates from 2.1 to 2.6 give max 2.6 and min 2.1.
        // Unlike the fund chart, these rates are not scaled by 100.
        ArrayList<Entry> entryList = new ArrayList<>();
        ArrayList<String> sevenRatePurse = new ArrayList<>();
        double maxValue = 0;
        double minvalue = 100;
        for (int i = 0; i < dashBorad.data.weekly_annual_rates.size(); i++) {
            if (maxValue < dashBorad.data.weekly_annual_rates.get(i).annual_rate) {
                maxValue = dashBorad.data.weekly_annual_rates.get(i).annual_rate;
            }
            if (minvalue > dashBorad.data.weekly_annual_rates.get(i).annual_rate) {
                minvalue = dashBorad.data.weekly_annual_rates.get(i).annual_rate;
            }
            entryList.add(new Entry((float) dashBorad.data.weekly_annual_rates.get(i).annual_rate, i));

            // substring(5) drops the first five characters, so a YYYY-MM-DD string becomes MM-DD.
            // A string shorter than five characters throws.
            String rawDate = dashBorad.data.weekly_annual_rates.get(i).date;
            //根据日期设置七日图表数据
            sevenRatePurse.add(rawDate.substring(5, rawDate.length()));
        }
        LineDataSet dataSets = new LineDataSet(entryList, "content");
        dataSets.setLineWidth(2);
        dataSets.setDrawCircles(false);
        int color = Color.rgb(0xed, 0x75, 0x72);
        dataSets.setColor(color);
        // TwoValueFormatter formats the point labels of this single series.
        dataSets.setValueFormatter(new TwoValueFormatter());
        ArrayList<LineDataSet> datas = new ArrayList<>();
        datas.add(dataSets);
        LineData generateDataLine = new LineData(sevenRatePurse, datas);
        getView().setLineChart(generateDataLine, maxValue, minvalue);
    }
}
