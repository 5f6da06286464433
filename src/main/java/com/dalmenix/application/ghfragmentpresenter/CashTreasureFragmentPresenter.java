/*
 * Loads the cash-treasure product screen and the user's own holding screen from the HTTP service,
 * pushes their values into the view, and turns chart responses into MPAndroidChart line data.
 * getProductDetail and getMinePurseAsset run in the background and cache the fund code, risk level
 * and page links in fields. goCashTreasureSave later reads those fields to track the click and
 * open a page, so it relies on one of the two loaders having succeeded first. Only
 * getMinePurseAsset fills redeem_h5_url and has_aiped, so the redeem branch and the existing-plan
 * branch need that call.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.graphics.Color;
import android.os.Bundle;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalmenix.application.ghactivity.InvestmentManagementActivity;
import com.dalmenix.application.ghapibean.CashTreasureDetailApiBean;
import com.dalmenix.application.ghapibean.CashTreasureFundApiBean;
import com.dalmenix.application.ghapibean.FundChartGraphApiBean;
import com.dalmenix.application.ghapibean.OpenInfo;
import com.dalmenix.application.ghbean.InvestDetailBean;
import com.dalmenix.application.ghfragmentipresenter.CashTreasureFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.CashTreasureFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 超级现金宝
 */
public class CashTreasureFragmentPresenter extends GHPresenter<CashTreasureFragmentIView> implements CashTreasureFragmentIPresenter {
    /**
     * Filled by whichever loader last succeeded; until then it is null, and goCashTreasureSave and
     * getFundCode pass that null on unchanged.
     */
    private String mFundCode;
    private String productRisk;
    /**
     * Server page links: h5_url is used for buying, redeem_h5_url for redeeming and aip_url for
     * setting up a plan.
     */
    private String h5_url, redeem_h5_url, aip_url;
    private OpenInfo mOpenInfo;
    /**
     * Stays false unless getMinePurseAsset reports a plan; it decides whether set_invest opens
     * plan management or the plan setup page.
     */
    private boolean has_aiped;
    private InvestDetailBean investDetailBean;

    /**
     * 获取现金宝页面详情
     */
    @Background
    @Override
    public void getProductDetail() {
        // Uses the service that works whether or not the user is logged in. A null, unsuccessful
        // or data-less response leaves the view and every cached field unchanged.
        CashTreasureDetailApiBean mApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getCashTreasureDetail();
        if (mApiBean != null && mApiBean.success && mApiBean.data != null) {
            mOpenInfo = mApiBean.data.account_open_info;
            getView().setSevenDayIncome(mApiBean.data.apr_7day);
            getView().setTenThousanIncome(mApiBean.data.yield_10k);
            getView().setInvestManager(mApiBean.data.aip, mOpenInfo);
            getView().setSaveAvaliable(mApiBean.data.is_onsell, mApiBean.data.sale_toast);
            productRisk = mApiBean.data.risk_level;
            mFundCode = mApiBean.data.fund_code;
            h5_url = mApiBean.data.buy_h5_url;
            aip_url = mApiBean.data.aip_url;
        }
    }

    /**
     * Copies a plan entry into an InvestDetailBean; the bank fields come from aip.bank_info, so
     * that object must be non-null.
     */
    private void initInvestBean(CashTreasureDetailApiBean.Aip aip) {
        investDetailBean = new InvestDetailBean();
        investDetailBean.aip_id = aip.aip_id;
        investDetailBean.trade_account = aip.trade_account;
        investDetailBean.aip_start_amount = aip.aip_start_amount;
        investDetailBean.amount = aip.amount;
        investDetailBean.bank_card = aip.bank_card;
        investDetailBean.conditions = aip.bank_info.conditions;
        investDetailBean.day_limit = aip.bank_info.day_limit;
        investDetailBean.discount = aip.bank_info.discount;
        investDetailBean.frequency = aip.frequency;
        investDetailBean.img = aip.bank_info.img;
        investDetailBean.is_wallet = aip.is_wallet;
        investDetailBean.name = aip.bank_info.name;
        investDetailBean.next_time = aip.next_time;
        investDetailBean.product_code = aip.product_code;
        investDetailBean.product_name = aip.product_name;
        investDetailBean.schedule_day = aip.schedule_day;
        investDetailBean.serial = aip.bank_info.serial;
        investDetailBean.single_limit = aip.bank_info.single_limit;
        investDetailBean.status = aip.status;
    }

    /**
     * 获取超级现金宝我的页面详情
     */
    @Background
    @Override
    public void getMinePurseAsset() {
        // Uses the logged-in service. On success it overwrites the fields getProductDetail sets
        // and also fills redeem_h5_url and has_aiped. product_info and its buy_button are read
        // directly, so the response must include them.
        CashTreasureFundApiBean mApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashTreasureMine();
        if (mApiBean != null && mApiBean.success && mApiBean.data != null) {
            mOpenInfo = mApiBean.data.account_open_info;
            getView().setHeadInfo(mApiBean.data.total_money, mApiBean.data.single_day, mApiBean.data.accumulated);
            getView().setButton(mApiBean.data.total_money, mApiBean.data.is_redeemable);
            productRisk = mApiBean.data.product_info.risk_level;
            mFundCode = mApiBean.data.product_info.fund_code;
            h5_url = mApiBean.data.buy_h5_url;
            redeem_h5_url = mApiBean.data.redeem_h5_url;
            aip_url = mApiBean.data.aip_url;
            has_aiped = mApiBean.data.has_aiped;
            getView().setSaveAvaliable(mApiBean.data.product_info.buy_button.can_click, mApiBean.data.product_info.buy_button.toast);
            getView().setInvestManager(mApiBean.data.product_info.aip, mOpenInfo);

            getView().initBean(mApiBean);

            getView().setFundName(mApiBean.data.product_info.current_fund, mApiBean.data.product_info.current_fund_name);
        }
    }

    /**
     * 获取超级现金宝图表
     */
    @Background
    @Override
    public void getSuperCashFundTenThousandIncomeGraph() {

    }

    /**
     * 获取超级现金宝图表
     */
    @Background
    @Override
    public void getSuperCashFundSevenDayIncomeGraph() {

    }

    /**
     * Fetches one chart type for one period and builds one line per y-axis series against the
     * x-axis dates. The view gets the data, the bounds and graph_type, so it can tell which chart
     * to fill.
     */
    @Background
    @Override
    public void getSuperCashFundGraph(String graph_type, String duration) {
        Map<String, String> map = new HashMap<>();
        map.put("graph_during", duration);
        FundChartGraphApiBean mApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getSuperCashFundGraph(graph_type, map);

        if (mApiBean != null && mApiBean.data != null) {
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<LineDataSet> dataSets = new ArrayList<>();
            // minGraphNum starts at 100 so that a smaller server min replaces it. Example: series
            // with max 3.2 and 4.1 and min 2.0 and 1.5 end at max 4.1 and min 1.5.
            float maxGraphNum = 0, minGraphNum = 100;
            FundChartGraphApiBean.FundChartGraphBean.XAxisBean mXAxis = mApiBean.data.x_axis;
            if (mXAxis != null && mXAxis.dots != null && mXAxis.dots.size() > 0) {
                int count = mXAxis.dots.size();
                for (String date : mXAxis.dots) {
                    // Each ISO 8601 date string is reformatted as yyyy-MM-dd. These labels line up
                    // by index with the entry x positions built below.
                    xVals.add(new SimpleDateFormat("yyyy-MM-dd").format(GHStringUtils.getDateForISO8601(date)));
                }
            }
            ArrayList<FundChartGraphApiBean.FundChartGraphBean.YAxisBean> mYAxisBeans = mApiBean.data.y_axis;
            if (mYAxisBeans != null && mYAxisBeans.size() > 0) {
                for (FundChartGraphApiBean.FundChartGraphBean.YAxisBean yAxis : mYAxisBeans) {
                    // A missing max sets the bound to 1 and a missing min sets it to 0, replacing
                    // whatever earlier series gave; later series can still raise or lower it
                    // again.
                    if (yAxis.max != null && yAxis.max > maxGraphNum) {
                        maxGraphNum = yAxis.max.floatValue();
                    } else if (yAxis.max == null) {
                        maxGraphNum = 1;
                    }
                    if (yAxis.min != null && yAxis.min < minGraphNum) {
                        minGraphNum = yAxis.min.floatValue();
                    } else if (yAxis.min == null) {
                        minGraphNum = 0;
                    }

                    ArrayList<Entry> yVals = new ArrayList<>();
                    if (yAxis.dots != null && yAxis.dots.size() > 0) {
                        // i advances for every dot, null or not, so a skipped null leaves a gap
                        // instead of shifting later points left: dots [1.2, null, 1.5] give
                        // entries at x 0 and x 2.
                        int i = 0;
                        for (Float dot : yAxis.dots) {

                            try {
                                if (dot != null) {
                                    yVals.add(new Entry(dot, i));
                                }
                            } catch (RuntimeException e) {
                            }
                            i++;
                        }
                    }
                    LineDataSet dataSet = new LineDataSet(yVals, yAxis.name);
                    dataSet.setLineWidth(1.0f);
                    dataSet.setCircleSize(4f);
                    // yAxis.color must be a string that Color.parseColor accepts, such as #RRGGBB.
                    // The same color is used for the line, the circles and the fill.
                    int color = Color.parseColor(yAxis.color);
                    dataSet.setColor(color);
                    dataSet.setHighlightEnabled(false);
                    dataSet.setCircleColor(color);
                    // When a setter is called twice the later value is kept, so the circle size
                    // ends at 2.0; circles are not drawn anyway, because of setDrawCircles(false).
                    dataSet.setLineWidth(1.0f);
                    dataSet.setDrawHorizontalHighlightIndicator(false);
                    dataSet.setCircleSize(2.0f);
                    dataSet.setDrawCircleHole(false);
                    dataSet.setDrawCircles(false);
                    dataSet.setValueTextSize(8.0f);
                    dataSet.setFillAlpha(65);
                    dataSet.setFillColor(color);

                    dataSets.add(dataSet);
                }
            }
            // Called even when both axes are empty; the view then gets an empty LineData with max
            // 0 and min 100.
            getView().setLineChart(new LineData(xVals, dataSets), maxGraphNum, minGraphNum, graph_type);
        }
    }

    /**
     * Routes a button action, and an unknown action does nothing. save, redeem, and set_invest
     * without a plan send a tracking event, then open a page through goOpenFundAccount with the
     * cached risk level and link. invest_manger, and set_invest with a plan, open
     * InvestmentManagementActivity with the fund code.
     */
    @Override
    public void goCashTreasureSave(String action, String type) {
        if ("save".equals(action)) {
            SensorsUtils.trackFundApplyClick(mFundCode, "超级现金宝", "purchase", "");
            GHGoActivityUtils.goOpenFundAccount(productRisk, h5_url, "零钱包");
        } else if ("invest_manger".equals(action)) {
            Bundle bundle = new Bundle();
            bundle.putString("fund_code", mFundCode);
            GHHelper.intentTo(InvestmentManagementActivity.class, bundle);
        } else if ("set_invest".equals(action)) {
            if (has_aiped) {
                Bundle bundle = new Bundle();
                bundle.putString("fund_code", mFundCode);
                GHHelper.intentTo(InvestmentManagementActivity.class, bundle);
            } else {
                SensorsUtils.trackFundApplyClick(mFundCode, "超级现金宝", "aip", "");
                GHGoActivityUtils.goOpenFundAccount(productRisk, aip_url, "零钱包");
            }
        }

        // Checked apart from the chain above. It opens nothing while redeem_h5_url is empty, which
        // includes the time before getMinePurseAsset has succeeded.
        if("redeem".equals(action) && StringUtils.isNotEmpty(redeem_h5_url)){
            SensorsUtils.trackFundApplyClick(mFundCode, "超级现金宝", "redeem", "");
            GHGoActivityUtils.goOpenFundAccount(productRisk, redeem_h5_url, "零钱包");
        }
    }

    @Override
    public String getFundCode() {
        return mFundCode;
    }
}
