/*
 * Drives a fund detail screen: it loads the fund's data, a return chart per period, and the fund's
 * bonus (dividend) type, each on a background thread, and pushes formatted results to the view.
 * getFundDetails shows a loading dialog for its whole run and stores the response, which goRedeem
 * and goPurse later read to build parameters for the redeem and purchase screens. getFundBonusType
 * stores its response for goChangeBonus, which opens the dividend-way screen only while no change
 * is pending. Built chart data is cached per fund code and period, so a repeated request reuses it
 * without a network call.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.graphics.Color;
import android.os.Bundle;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalmenix.application.ghactivity.SMFundDividendWayActivity;
import com.dalmenix.application.ghactivityipresenter.FundDetailsIPresenter;
import com.dalmenix.application.ghactivityiview.FundDetailsIView;
import com.dalmenix.application.ghapibean.FundAssetsApiBean;
import com.dalmenix.application.ghapibean.FundChartGraphApiBean;
import com.dalmenix.application.ghapibean.FundDetailsApiBean;
import com.dalmenix.application.ghapibean.SMFundBonusTypeApiBean;
import com.dalmenix.application.ghbean.FundPurchaseParmBean;
import com.dalmenix.application.ghbean.FundRedeemBean;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class FundDetailsPresenter extends GHPresenter<FundDetailsIView> implements FundDetailsIPresenter {

    /**
     * Holds the last details response. It is assigned before its success flag is checked, so it
     * may hold a failed response.
     */
    private FundDetailsApiBean fundDetails;

    private LoadingDialogFragment loadingDialogFragment;

    /**
     * Set to null just before each request, so a goChangeBonus call in that window sees null and
     * shows the changing toast.
     */
    private SMFundBonusTypeApiBean smFundBonusTypeApiBean;

    /**
     * Keyed by the fund code joined to the period string, e.g. code "A1" and period "3" give
     * "A13". Entries are only ever added here, never removed.
     */
    private HashMap<String, CacheData> fundChartGraphApiBeanMap = new HashMap<>();

    @Override
    @Background
    public void getFundDetails(String fundCode) {
        // The finally block makes closeDialog run even if a request or parse step throws, so the
        // loading dialog is not left open.
        try {
            showDialog();
            // Holdings are fetched only for a logged-in user, and initBottom gets the share count
            // before the details request starts.
            if (LocalContantsConfig.getIntance().isLogn) {
                FundAssetsApiBean fundAssetsApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundAssets(fundCode);
                if (fundAssetsApiBean != null) {
                    if (fundAssetsApiBean.success) {
                        getView().initBottom(fundAssetsApiBean.data.stat.shares);
                    }
                }
            }

            fundDetails = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundDetails(fundCode);
            if (fundDetails != null) {
                if (fundDetails.success) {
                    if (fundDetails.data != null) {
                        FundDetailsApiBean.FundDetailsBean data = fundDetails.data;
                        // Stays empty when risk_level is not R1 to R5, so the view then receives
                        // an empty level text.
                        String level = "";
                        switch (data.risk_level) {
                            case "R1": {
                                level = GHHelper.getInstance().getString(R.string.fund_r1);
                                break;
                            }
                            case "R2": {
                                level = GHHelper.getInstance().getString(R.string.fund_r2);
                                break;
                            }
                            case "R3": {
                                level = GHHelper.getInstance().getString(R.string.fund_r3);
                                break;
                            }
                            case "R4": {
                                level = GHHelper.getInstance().getString(R.string.fund_r4);
                                break;
                            }
                            case "R5": {
                                level = GHHelper.getInstance().getString(R.string.fund_r5);
                                break;
                            }
                        }

                        // Yields arrive as fractions and are scaled to percentages: yield_day
                        // 0.0123 is passed as 1.23.
                        getView().setDate(data.nickname + "(" + data.code + ")", data.yield_day * 100.0, data.NAV + "", data.cat_name + GHHelper.getInstance().getString(R.string.fund), level, GHHelper.getInstance().getString(R.string.bonus_type));
                        getView().setAchievement(data.yield_1_year * 100.0, data.yield_2_year * 100.0, data.yield_3_year * 100.0, data.yield_start * 100.0);
                        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
                        // created is parsed as an ISO 8601 string and reformatted as
                        // year-month-day.
                        String str = simple.format(GHStringUtils.getDateForISO8601(data.created));
                        // total_asset is divided by 1E08 before the yi unit text is appended:
                        // 123456789 becomes 1.23456789, then goes to DecimalNumberParse with 2 as
                        // its digit argument.
                        getView().setFundCompany(data.company,data.manager!=null?data.manager.name:"", GHStringUtils.DecimalNumberParse((data.total_asset / 1E08) + "", 2) + GHHelper.getInstance().getString(R.string.yi), str);

                        getView().setPurchaseClickable(data.is_onsell);
                    }
                }
            }
        } finally {
            closeDialog();
        }
    }

    @Background
    @Override
    public synchronized void getFundChartLine(String fundCode, String graphDuring) {
        CacheData mCacheData = null;
        // On a cache hit no request is made, and the stored chart and legend are sent to the view
        // again.
        if(fundChartGraphApiBeanMap.containsKey(fundCode+graphDuring)){
             mCacheData = fundChartGraphApiBeanMap.get(fundCode+graphDuring);
        }else {
            HashMap<String, String> options = new HashMap<>();
            options.put("during", graphDuring);
            FundChartGraphApiBean fundChartGraph = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundChartGraph(fundCode, options);
            if (fundChartGraph != null) {
                if (fundChartGraph.data != null) {
                    ArrayList<String> xVals = new ArrayList<>();
                    ArrayList<LineDataSet> dataSets = new ArrayList<>();

                    FundChartGraphApiBean.FundChartGraphBean.XAxisBean xAxis = fundChartGraph.data.x_axis;
                    // Each x-axis dot is an ISO 8601 timestamp turned into a month-day label;
                    // labels line up with y values by list position.
                    if(xAxis!=null&&xAxis.dots!=null&&xAxis.dots.size()>0){
                        for(String dot:xAxis.dots){
                            SimpleDateFormat simple = new SimpleDateFormat("MM-dd");
                            String xTime = simple.format(GHStringUtils.getDateForISO8601(dot));
                            xVals.add(xTime);
                        }
                    }

                    ArrayList<FundChartGraphApiBean.FundChartGraphBean.YAxisBean> yAxis = fundChartGraph.data.y_axis;
                    if(yAxis!=null&&yAxis.size()>0){
                        ArrayList<LegendBean> legendList = new ArrayList<>();
                        for(FundChartGraphApiBean.FundChartGraphBean.YAxisBean yAxisBean:yAxis){
                            ArrayList<Entry> values = new ArrayList<>();
                            if(yAxisBean.dots!=null&&yAxisBean.dots.size()>0){
                                float dotfloat;
                                // postion counts every y value, null or not, so each Entry's x
                                // index matches the label at the same index: dots [0.1, null, 0.3]
                                // give entries at 0 and 2 and leave a gap at 1.
                                int postion=0;
                                for(Float dot:yAxisBean.dots){
                                    if(dot!=null){
                                        try {
                                            dotfloat=dot;
                                            values.add(new Entry(dotfloat, postion));
                                        }catch (RuntimeException runtimeException){
                                            // the point is skipped, the position still advances
                                        }
                                    }
                                    postion++;
                                }
                            }
                            // One line data set per y-axis series, named and coloured from the
                            // response; the colour string must be one Color.parseColor accepts,
                            // such as #RRGGBB.
                            LineDataSet d = new LineDataSet(values, yAxisBean.name);
                            d.setLineWidth(1f);
                            d.setCircleSize(4f);
                            int  color  = Color.parseColor(yAxisBean.color);
                            d.setColor(color);
                            d.setCircleColor(color);
                            // setLineWidth and setCircleSize are called a second time here, so the
                            // values that take effect are 1f and 0.5f.
                            d.setLineWidth(1f);
                            d.setCircleSize(0.5f);
                            d.setDrawCircleHole(false);
                            d.setValueTextSize(0f);
                            d.setFillAlpha(65);
                            d.setFillColor(color);
                            dataSets.add(d);
                            LegendBean legendBean = new LegendBean();
                            legendBean.name = yAxisBean.name;
                            legendBean.color = yAxisBean.color;
                            // The legend shows the series' last dot as a percentage: 0.0523 is
                            // scaled to 5.23 before formatting and "%" is appended. Values of zero
                            // or above get text_da5162, negative ones text_55a556.
                            if(yAxisBean.dots.get(yAxisBean.dots.size() - 1)!= null){
                                legendBean.price = GHStringUtils.getDoubleToString1(yAxisBean.dots.get(yAxisBean.dots.size() - 1) * 100) + "%";
                                if(yAxisBean.dots.get(yAxisBean.dots.size() - 1)>=0)
                                    legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_da5162);
                                else
                                    legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_55a556);
                            }else {
                                // A null last value shows "----" in the same colour used for
                                // non-negative values.
                                legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_da5162);
                                legendBean.price = "----";
                            }

                            legendList.add(legendBean);
                        }
                        // Reached only when the y axis has at least one series; otherwise nothing
                        // is cached and mCacheData stays null.
                        CacheData cacheData = new CacheData();
                        cacheData.lineData = new LineData(xVals,dataSets);
                        cacheData.legendList = legendList;
                        mCacheData = cacheData;
                        fundChartGraphApiBeanMap.put(fundCode+graphDuring,cacheData);
                    }
                }
            }
        }

        // A null or empty response leaves mCacheData null, so the view keeps its current chart and
        // the next call for this key sends the request again.
        if (mCacheData == null) {
            return;
        }
        getView().setChartLine(mCacheData.lineData);
        getView().setChartLineLegend(mCacheData.legendList);
    }

    @Background
    @Override
    public void getFundBonusType(String fundCode) {
        HashMap<String, String> options = new HashMap<>();
        options.put("fund_code", fundCode);
        smFundBonusTypeApiBean = null;
        smFundBonusTypeApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundBonusType(options);
        if (smFundBonusTypeApiBean != null) {
            if (smFundBonusTypeApiBean.success) {
                getView().setBonusType(smFundBonusTypeApiBean.data.dividend_type);
            }
        }
    }

    @Override
    public void goRedeem(double redeem) {
        // Does nothing until getFundDetails has stored a response; redeem is passed on as the
        // share number.
        if (fundDetails != null) {
            FundRedeemBean fundRedeemBean = new FundRedeemBean();
            fundRedeemBean.fundCode = fundDetails.data.code;
            fundRedeemBean.fundName = fundDetails.data.nickname;
            fundRedeemBean.shareNum = redeem;

            GHGoActivityUtils.goSuperFundSingleRedeemActivity(fundRedeemBean);
        }
    }

    @Override
    public void goChangeBonus(String fundCode) {
        if (LocalContantsConfig.getIntance().isLogn) {
            // is_changing_dividend_type true means a change is already pending, so the toast is
            // shown instead. A user who is not logged in gets neither the screen nor the toast.
            if (smFundBonusTypeApiBean != null && !smFundBonusTypeApiBean.data.is_changing_dividend_type) {
                SMFundDividendWayActivity.SMDividendWayActivtiyBean smDividendWayActivtiyBean = new SMFundDividendWayActivity.SMDividendWayActivtiyBean();
                smDividendWayActivtiyBean.fundCode = fundCode;
                smDividendWayActivtiyBean.dividendType = smFundBonusTypeApiBean.data.dividend_type;

                Bundle bundle = new Bundle();
                // The bean travels as a Serializable under the DividendWayTag key.
                bundle.putSerializable("DividendWayTag", smDividendWayActivtiyBean);
                getView().intent2Activity(SMFundDividendWayActivity.class, bundle);
            } else {
                GHToast.show(GHHelper.getInstance().getString(R.string.bonus_type_changeing));
            }
        }
    }

    @Override
    public void goPurse(String fundCode) {
        FundPurchaseParmBean fundPurchaseParmBean = new FundPurchaseParmBean();
        fundPurchaseParmBean.name = fundDetails.data.nickname;
        // A non-empty fundCode argument overrides the stored code; null or "" falls back to the
        // code from the stored details.
        if (StringUtils.isNotEmpty(fundCode)) {
            fundPurchaseParmBean.fund_code = fundCode;
        } else {
            fundPurchaseParmBean.fund_code = fundDetails.data.code;
        }
        fundPurchaseParmBean.risk_level = fundDetails.data.risk_level;
        fundPurchaseParmBean.start_amount = fundDetails.data.start_amount;

        GHGoActivityUtils.goSuperPurchase(fundPurchaseParmBean);
    }

    private void showDialog() {
        // Created once and reused for every later load.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

    /**
     * Built chart data plus its legend rows for one fund and period, stored as the cache value.
     */
    private static class CacheData{
        public ArrayList<LegendBean> legendList;
        public LineData lineData;
    }
}
