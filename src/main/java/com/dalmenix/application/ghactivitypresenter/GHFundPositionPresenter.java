/*
 * Fetches a fund's holding details and several related data sets from the HTTP service, and hands
 * each result to the bound view through its setters. The fetch methods are independent of each
 * other, and each one updates the view only when its response passes its own checks.
 * getFundChartLine turns a chart response into MPAndroidChart LineData, together with legend
 * entries and circle markers for buy and sell days. The result is cached per parameter combination
 * in fundChartGraphApiBeanMap, so repeating a request restores the cached chart and markers
 * without a network call. The method is synchronized, which keeps that map and the renderer's
 * class-wide circle points from being written by two calls at once.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalmenix.application.ghactivityipresenter.GHFundPositionIPresenter;
import com.dalmenix.application.ghactivityiview.GHFundPositionIView;
import com.dalmenix.application.ghapibean.FundChartGraphApiBean;
import com.dalmenix.application.ghapibean.FundDynamicApiBean;
import com.dalmenix.application.ghapibean.FundPositionApiBean;
import com.dalmenix.application.ghapibean.FundPositionHistoryWortyApiBean;
import com.dalmenix.application.ghapibean.TenThousandApiBean;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.application.ghcustomview.GHLineChartRenderer;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GHFundPositionPresenter extends GHPresenter<GHFundPositionIView> implements GHFundPositionIPresenter {

    /**
     * One built chart: the line data and legend shown by the view, plus the circle positions and
     * colours to restore on a cache hit. Circle fields stay null when the response had no data.
     */
    private static class CacheData {
        public ArrayList<LegendBean> legendList;
        public LineData lineData;
        public List<Integer> circleDays;
        public Map<Integer, Integer> circleColors;
    }

    /**
     * Keyed by fundCode + duration + isNav + is7Day. It is only read and written inside the
     * synchronized getFundChartLine, and entries are never removed, so a chart is fetched at most
     * once per key for this presenter's lifetime.
     */
    private HashMap<String, CacheData> fundChartGraphApiBeanMap = new HashMap<>();

    @Override
    @Background
    public void getMineFund(String fundCode) {
        FundPositionApiBean body = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundPosition(fundCode);
        // Only a successful response with non-null data updates the view; any other response
        // leaves the current view state untouched.
        if (!((body == null || !body.success || body.data == null))) {
            getView().setCat(body.data.cat);
            getView().setFundHeadFactors(body.data.factors,body.data.code);
            getView().setInTransitStr(body.data.count_in_transit);
            getView().setPositionsFunds(body.data.positions_funds);
            getView().setSmallTargetRuntime(body.data.target_yield, body.data.duration);
            getView().setFundButtons(body.data.operations, body.data.name, body.data.risk_ability);
            getView().setFunctions(body.data.functions);
            getView().setFundName(body.data.name);
            getView().setFundDetailUrl(body.data.url);
        }
    }

    /**
     * Fixed query: always the first 20 rows; start_day is present as a key with a null value.
     */
    private Map<String, String> getTenThousandIncomeQueryMap(String fundCode) {
        Map<String, String> queryMap = new HashMap<>();

        queryMap.put("fund_code", fundCode);
        queryMap.put("start_day", null);
        queryMap.put("limit", "20");

        return queryMap;
    }

    @Override
    @Background
    public void getFundPositionHistoryWorth(String fundCode) {
        HashMap<String, String> mapPage = new HashMap<>();
        // Always page 1; later pages are not requested here.
        mapPage.put("page", "1");
        mapPage.put("fund_code", fundCode);

        FundPositionHistoryWortyApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getPositionHistoryWorty(mapPage);
        // Only success is checked, so response.data goes to the view as it arrived.
        if (response != null && response.success) {
            getView().setFundPositionHistoryWorth(response.data);
        }
    }

    @Override
    @Background
    public void getTenThousandIncome(String fundCode) {
        Map<String, String> queryMap = getTenThousandIncomeQueryMap(fundCode);
        TenThousandApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLogin().getTenThousandList(queryMap);
        if (!((response == null || !response.success || response.data == null))) {
            getView().setTenThousandIncome(response.data);
        }
    }

    @Override
    @Background
    public void getFundDynamic(String fundCode) {
        try {
            // since_id 0 with limit 1 asks for a single item, the latest one shown by the view.
            int limit = 1;
            int since_id = 0;
            HashMap<String, Integer> queryMap = new HashMap<>();
            queryMap.put("since_id", since_id);
            queryMap.put("limit", limit);
            FundDynamicApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundDynamicList(fundCode, queryMap);

            if (response != null && response.success && response.data != null && response.data.news != null && response.data.news.size() > 0) {
                getView().setFundDynamic(response.data.news.get(0));
                return;
            }
            // Reached when there is no news item, so the view gets null and can clear the previous
            // item.
            getView().setFundDynamic(null);
        } catch (Exception e) {
        }
    }

    @Override
    @Background
    synchronized public void getFundChartLine(String fundCode, String duration, boolean isNav, boolean is7Day) {
        FundChartGraphApiBean response = null;

        CacheData cacheData = null;
        try {
            // Concatenated key, e.g. fund "000001", duration "1m", isNav false, is7Day true gives
            // "0000011mfalsetrue".
            String key = fundCode + duration + isNav + is7Day;
            // A cache hit skips the request and restores the renderer's circle points stored
            // for this key.
            if (fundChartGraphApiBeanMap.containsKey(key)) {
                cacheData = fundChartGraphApiBeanMap.get(key);
                if (cacheData != null && cacheData.circleDays != null) {
                    GHLineChartRenderer.setCirclePoints(cacheData.circleDays, cacheData.circleColors);
                }
            } else {
                HashMap<String, String> mapPage = new HashMap<>();
                mapPage.put("during", duration);

                // isNav takes priority: when both flags are true, the net-value request is made
                // and is7Day only matters for legend formatting and the cache key.
                if (isNav) {
                    response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundChartGraphNav(fundCode, mapPage);
                } else if (is7Day) {
                    // The 7-day request sends graph_type instead of during, so duration only
                    // affects the cache key here.
                    mapPage.remove("during");
                    mapPage.put("graph_type", "YEARLY_ROE");
                    response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().get7DayFundChartGraph(fundCode, mapPage);
                } else {
                    response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundChartGraph(fundCode, mapPage);
                }
                if (!((response == null || response.data == null))) {

                    ArrayList<String> xLavals = new ArrayList<>();
                    ArrayList<LineDataSet> dataSets = new ArrayList<>();

                    FundChartGraphApiBean.FundChartGraphBean.XAxisBean xAxis = response.data.x_axis;
                    // Each ISO 8601 dot becomes a yyyy-MM-dd label; label position i is the
                    // x-index used by the entries below.
                    if (xAxis != null && xAxis.dots != null && xAxis.dots.size() > 0) {
                        for (String dot : xAxis.dots) {
                            xLavals.add(new SimpleDateFormat("yyyy-MM-dd").format(GHStringUtils.getDateForISO8601(dot)));
                        }
                    }

                    ArrayList<FundChartGraphApiBean.FundChartGraphBean.YAxisBean> yAxisList = response.data.y_axis;

                    // With no y series, cacheData stays null and nothing is cached, so the next
                    // call with the same key requests again.
                    if (yAxisList != null && yAxisList.size() > 0) {
                        ArrayList<LegendBean> legendList = new ArrayList<>();
                        for (int i = 0; i < yAxisList.size(); i++) {
                            FundChartGraphApiBean.FundChartGraphBean.YAxisBean yAxisBean = yAxisList.get(i);
                            ArrayList<Entry> entries = new ArrayList<>();
                            if (yAxisBean.dots != null && yAxisBean.dots.size() > 0) {
                                // index counts every dot, including null ones, so each entry's
                                // x-index stays aligned with its date label even when a dot is
                                // skipped.
                                int index = 0;
                                for (Float dot : yAxisBean.dots) {
                                    if (dot != null) {
                                        try {
                                            String tip = "";

                                            // Only the first buy day and the first sell day get a
                                            // tip; if both point at the same index, the sell tip
                                            // wins because it is checked second. E.g. buy_days [5,
                                            // 12], sell_days [20]: index 5 gets "买入", 20 gets
                                            // "卖出", 12 gets none.
                                            if (response.data.buy_days != null && response.data.buy_days.size() > 0
                                                    && index == response.data.buy_days.get(0)) {
                                                tip = "买入";
                                            }
                                            if (response.data.sell_days != null && response.data.sell_days.size() > 0
                                                    && index == response.data.sell_days.get(0)) {
                                                tip = "卖出";
                                            }
                                            entries.add(new Entry(dot, index, tip));
                                        } catch (RuntimeException e) {
                                        }
                                    }
                                    index++;
                                }
                            }
                            // Only the first series draws its values and circles.
                            dataSets.add(newLineDataSet(entries, yAxisBean.name, yAxisBean.color, i == 0));

                            LegendBean legendBean = new LegendBean();
                            legendBean.name = yAxisBean.name;
                            legendBean.color = yAxisBean.color;
                            // Legend value i pairs with series i; series beyond the legend list
                            // fall through to the "----" placeholder.
                            if (response.data.legend.size() > i) {
                                if (isNav) {//净值
                                    legendBean.price = GHStringUtils.DecimalNumberParse("" + String.valueOf(response.data.legend.get(i)), 4);
                                } else if (is7Day) {//7日年化收益
                                    legendBean.price = GHStringUtils.DecimalNumberParse("" + String.valueOf(response.data.legend.get(i)), 4) + "%";
                                } else {
                                    // The plain yield chart scales the value to a percentage:
                                    // 0.0523 is formatted from 5.23 before "%" is appended.
                                    legendBean.price = GHStringUtils.getDoubleToString1((response.data.legend.get(i)) * 100) + "%";
                                }
                                // Non-negative values get the text_da5162 colour and, except for
                                // net value, a "+" prefix; negative values get text_55a556.
                                if (response.data.legend.get(i) >= 0) {
                                    legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_da5162);
                                    if (!isNav)
                                        legendBean.price = "+" + legendBean.price;
                                } else {
                                    legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_55a556);
                                }
                            } else {
                                legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_da5162);
                                legendBean.price = "----";
                            }
                            legendList.add(legendBean);
                        }

                        // The cache entry is created only after every series and legend item has
                        // been built.
                        cacheData = new CacheData();
                        cacheData.lineData = new LineData(xLavals, dataSets);
                        cacheData.legendList = legendList;
                        fundChartGraphApiBeanMap.put(key, cacheData);
                    }
                }

                // highlight buy and sell days on the chart
                if (response != null && response.data != null) {
                    List<Integer> circleDays = new ArrayList<>();
                    Map<Integer, Integer> circleColors = new HashMap<>();
                    if (response.data.buy_days != null) {
                        for (Integer integer : response.data.buy_days) {
                            circleDays.add(integer);
                            circleColors.put(integer, GHHelper.getColor(R.color.FF445F));
                        }
                    }
                    if (response.data.sell_days != null) {
                        for (Integer integer : response.data.sell_days) {
                            circleDays.add(integer);
                            circleColors.put(integer, GHHelper.getColor(R.color.FF2BB9DF));
                        }
                    }
                    // The renderer's circle points are set at class level, so the most recent
                    // chart load decides which points are circled.
                    GHLineChartRenderer.setCirclePoints(circleDays, circleColors);
                    if (cacheData != null) {
                        cacheData.circleDays = circleDays;
                        cacheData.circleColors = circleColors;
                    }
                }
            }
        } finally {
            // The finally block means the view always receives both setters, with null when
            // nothing was built or cached, even if building threw.
            getView().setChartLine(cacheData == null ? null : cacheData.lineData);
            getView().setChartLineLegend(cacheData == null ? null : cacheData.legendList);
        }
    }

    /**
     * Builds one series. showShaded decides whether values and circles are drawn; Color.parseColor
     * throws IllegalArgumentException when the colour string is not a recognised format.
     */
    private LineDataSet newLineDataSet(List<Entry> values, String name, String color, boolean showShaded) {
        LineDataSet dataSet = new LineDataSet(values, name);
        dataSet.setLineWidth(1f);
        dataSet.setCircleSize(4f);
        int dataColor = Color.parseColor(color);
        dataSet.setColor(dataColor);
        dataSet.setCircleColor(dataColor);
        dataSet.setLineWidth(1f);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setCircleSize(2f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(8f);
        dataSet.setDrawValues(showShaded);
        dataSet.setDrawCircles(showShaded);
        // Alpha 65 out of 255 for the fill under the line.
        dataSet.setFillAlpha(65);
        dataSet.setFillColor(dataColor);
        return dataSet;
    }
}
