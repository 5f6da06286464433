/*
 * Loads a fund's detail screen: header details, ten-thousand income, history worth, ranking and
 * line charts, each passed to the view through getView(). The income, worth and ranking replies
 * are each kept in a field once they succeed and fetched again only while missing or failed. The
 * fund code is not part of that check, so one presenter serves the first fund's data. Chart
 * replies become MPAndroidChart LineData plus legend entries, cached in a map by fund, period and
 * chart type. Buy and sell marker days are set on GHLineChartRenderer as class-wide state, and a
 * cache hit restores them. getFundChartLine is synchronized, so its calls on one presenter run one
 * at a time over the map and the renderer state.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalmenix.application.ghactivityipresenter.GHFundDetailsIPresenter;
import com.dalmenix.application.ghactivityiview.GHFundDetailsIView;
import com.dalmenix.application.ghapibean.FundChartGraphApiBean;
import com.dalmenix.application.ghapibean.FundPositionHistoryWortyApiBean;
import com.dalmenix.application.ghapibean.GHFundDetailsApiBean;
import com.dalmenix.application.ghapibean.PerformanRankingApiBean;
import com.dalmenix.application.ghapibean.TenThousandApiBean;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.application.ghcustomview.GHLineChartRenderer;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GHFundDetailsPresenter extends GHPresenter<GHFundDetailsIView> implements GHFundDetailsIPresenter {

    /**
     * Single-slot caches, reused until a request fails or the presenter is gone.
     */
    private PerformanRankingApiBean rankingApiBean;
    private TenThousandApiBean tenThousandApiBean;
    private FundPositionHistoryWortyApiBean historyWorty;
    /**
     * Maps fund code + period + chart-type flag to a built chart, its legend and its marker days.
     */
    private HashMap<String, CacheData> fundChartGraphApiBeanMap = new HashMap<>();

    private Map<String, String> getTenThousandIncomeQueryMap(String fund_code) {
        Map<String, String> ret = new HashMap<>();
        ret.put("fund_code", fund_code);
        // start_day is present in the map with a null value; limit asks for 20 rows.
        ret.put("start_day", null);
        ret.put("limit", "20");
        return ret;
    }


    @Background
    @Override
    public void getGHFundDetail(String fund_code, String source) {
        // Any exception, network or view, is printed and swallowed, so a failure part-way leaves
        // some view setters called and others not.
        try {
            GHFundDetailsApiBean result = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getGHFundDetails(fund_code);
            if (result != null && result.success && result.data != null) {
                getView().setFundButtons(result.data.operations,result.data.name,result.data.risk_ability);
                getView().setCat(result.data.cat);
                getView().setHeadView(result.data.factors, result.data.tags);
                getView().setFundName(result.data.name);
                getView().setFunctions(result.data.functions);
                getView().setPurchaseProgress(result.data.trade_rules_url, result.data.purchase_fee, result.data.confirm_time, result.data.complete_time);
                // Tracking is sent only after all view setters ran without throwing.
                SensorsUtils.trackFundViewClick(fund_code, result.data.name, source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //收益
    @Background
    @Override
    public void getTenThousandIncome(String fund_code) {
        Map<String, String> para = getTenThousandIncomeQueryMap(fund_code);
        // Refetches only when nothing succeeded yet; a stored successful reply is shown again
        // without a request.
        if (tenThousandApiBean == null || !tenThousandApiBean.success) {
            tenThousandApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getTenThousandList(para);
        }
        if (tenThousandApiBean != null && tenThousandApiBean.success && tenThousandApiBean.data != null) {
            getView().setTenThousandIncome(tenThousandApiBean.data);
        }
    }

    //净值
    @Background
    @Override
    public void getHistoryWorth(String fund_code) {
        Map<String, String> para = new HashMap<>();
        // Only page 1 is ever requested, with the page number sent as the string "1".
        para.put("page", 1 + "");
        para.put("fund_code", fund_code);


        if (historyWorty == null || !historyWorty.success) {
            historyWorty = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getPositionHistoryWorty(para);
        }
        if (historyWorty != null && historyWorty.success) {
            getView().setHistoryWorth(historyWorty.data);
        }
    }


    //排名
    @Background
    @Override
    public void getPerformanceRank(String fund_code) {
        if (rankingApiBean == null || !rankingApiBean.success) {
            rankingApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundRank(fund_code);
        }
        if (rankingApiBean != null && rankingApiBean.success) {
            getView().setPerformanceRank(rankingApiBean.data);
        } else {
            // Unlike the other tab queries, a failed ranking makes the view show its empty state.
            getView().showEmpty();
        }
    }

    // Chart data is cached per fund, period and chart type
    @Background
    @Override
    synchronized public void getFundChartLine(String fund_code, String during, boolean is7DayYield) {
        // Stays null unless a cached chart is found or a new one is built; the finally block shows
        // the chart only when it is non-null.
        CacheData cacheData = null;
        try {
            // Plain concatenation, e.g. "000001" + "3m" + false gives "000001" "3m" "false" joined
            // as "0000013mfalse".
            String key = fund_code + during + is7DayYield + "";
            if (fundChartGraphApiBeanMap.containsKey(key)) {
                cacheData = fundChartGraphApiBeanMap.get(key);
                // The marker days live on the renderer class, so another chart may have replaced
                // them; they are set again before the cached data is shown in finally.
                GHLineChartRenderer.setCirclePoints(cacheData.circleDays, cacheData.circleColors);
                return;
            } else {
                FundChartGraphApiBean result = null;
                Map<String, String> para = new HashMap<>();
                para.put("during", during);
                if (is7DayYield) {
                    // For the 7-day yield chart the period is dropped and only graph_type is sent,
                    // yet the period still separates cache keys.
                    para.remove("during");
                    para.put("graph_type", "YEARLY_ROE");
                    result = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().get7DayFundChartGraph(fund_code, para);
                } else {
                    result = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundChartGraph(fund_code, para);
                }
                // With no reply or no data, nothing is cached, nothing is shown and the renderer
                // markers are left as they were.
                if (result == null || result.data == null) {
                    return;
                }

                ArrayList<String> xVals = new ArrayList<String>();
                ArrayList<LineDataSet> dataSets = new ArrayList<>();
                FundChartGraphApiBean.FundChartGraphBean.XAxisBean xAxis = result.data.x_axis;
                if (xAxis != null && xAxis.dots != null && xAxis.dots.size() > 0) {
                    for (String date : xAxis.dots) {
                        // Each ISO 8601 dot becomes a yyyy-MM-dd label, in the same order as the y
                        // values.
                        xVals.add(new SimpleDateFormat("yyyy-MM-dd").format(GHStringUtils.getDateForISO8601(date)));
                    }
                }
                ArrayList<FundChartGraphApiBean.FundChartGraphBean.YAxisBean> yAxis = result.data.y_axis;
                // With no y axes, cacheData stays null: no chart is cached or shown, yet the
                // marker days below are still set.
                if (yAxis != null && yAxis.size() > 0) {
                    ArrayList<LegendBean> legendBeans = new ArrayList<>();
                    for (int i = 0, size = yAxis.size(); i < size; i++) {
                        FundChartGraphApiBean.FundChartGraphBean.YAxisBean yAxi = yAxis.get(i);
                        ArrayList<Entry> yvals = new ArrayList<>();
                        if (yAxi.dots != null && yAxi.dots.size() > 0) {
                            // Counts every dot, null or not, so values keep their x position: dots
                            // [1.5, null, 2.0] give entries at x 0 and 2.
                            int xvalIndex = 0;
                            for (Float dot : yAxi.dots) {
                                if (dot != null) {
                                    try {
                                        float value = dot.floatValue();
                                        String degree = "";
                                        // Only the first buy day and first sell day label an
                                        // entry; when both hit the same index, the sell label is
                                        // written last and wins.
                                        if (result.data.buy_days != null && result.data.buy_days.size() > 0) {
                                            if (xvalIndex == result.data.buy_days.get(0).intValue()) {
                                                degree = "买入";
                                            }
                                        }
                                        if (result.data.sell_days != null && result.data.sell_days.size() > 0) {
                                            if (xvalIndex == result.data.sell_days.get(0).intValue()) {
                                                degree = "卖出";
                                            }
                                        }
                                        yvals.add(new Entry(value, xvalIndex, degree));
                                    } catch (RuntimeException re) {
                                    }

                                }
                                xvalIndex++;
                            }
                        }
                        // Only the first series draws value texts and circles; the others draw
                        // just their line.
                        dataSets.add(newLineDataSet(yvals, yAxi.name, yAxi.color, i == 0));
                        LegendBean legendBean = new LegendBean();
                        legendBean.name = yAxi.name;
                        legendBean.color = yAxi.color;
                        // Legend values pair with series by index; a series without one gets
                        // "----" in the da5162 colour.
                        if (result.data.legend.size() > i) {
                            if (is7DayYield) {
                                // The 7-day value is taken as already in percent with 4 decimals;
                                // otherwise it is a ratio, e.g. 0.0523 becomes 5.23 before
                                // getDoubleToString1 formats it.
                                legendBean.price = GHStringUtils.DecimalNumberParse(result.data.legend.get(i) + "", 4) + "%";
                            } else {
                                legendBean.price = GHStringUtils.getDoubleToString1(result.data.legend.get(i) * 100) + "%";
                            }
                            // Zero or above gets a leading "+" and the da5162 colour; below zero
                            // gets the 55a556 colour.
                            if (result.data.legend.get(i) >= 0) {
                                legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_da5162);
                                legendBean.price = "+" + legendBean.price;

                            } else {
                                legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_55a556);
                            }
                        } else {
                            legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_da5162);
                            legendBean.price = "----";
                        }
                        legendBeans.add(legendBean);
                    }
                    // The chart is cached only here, so an empty y axis list leads to a new
                    // request on the next call.
                    cacheData = new CacheData();
                    cacheData.lineData = new LineData(xVals, dataSets);
                    cacheData.legendList = legendBeans;
                    fundChartGraphApiBeanMap.put(key, cacheData);
                }

                // Buy and sell indices with their colours go to the renderer class, not to one
                // chart. A day in both lists keeps the sell colour. They are kept with the cached
                // chart, and a cache hit sets them again.
                List<Integer> arr = new ArrayList<>();
                Map<Integer, Integer> color=new HashMap<>();
                if (result.data.buy_days != null) {
                    for (Integer b : result.data.buy_days) {
                        // A day listed as both buy and sell appears twice in arr, though the
                        // colour map holds it once.
                        arr.add(b);
                        color.put(b, GHHelper.getColor(R.color.FF445F));
                    }
                }
                if (result.data.sell_days != null) {
                    for (Integer s : result.data.sell_days) {
                        arr.add(s);
                        color.put(s, GHHelper.getColor(R.color.FF2BB9DF));
                    }
                }

                GHLineChartRenderer.setCirclePoints(arr, color);
                // Marker days are kept only with a chart that was built, so the next cache hit can
                // restore them.
                if (cacheData != null) {
                    cacheData.circleDays = arr;
                    cacheData.circleColors = color;
                }
            }
        } finally {
            if (cacheData != null) {
                // Runs after the cache-hit return as well, which is how a cached chart reaches the
                // view.
                getView().setChartLine(cacheData.lineData);
                getView().setChartLineLegend(cacheData.legendList);
            }
        }
    }


    /**
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot read, which
     * ends getFundChartLine before anything is cached.
     */
    private LineDataSet newLineDataSet(List<Entry> vals, String lbl, String color, boolean highlightEnabled) {
        LineDataSet lineDataSet = new LineDataSet(vals, lbl);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleSize(4f);

        int lineColor = Color.parseColor(color);
        lineDataSet.setColor(lineColor);
        lineDataSet.setCircleColor(Color.parseColor(color));
        // Width and circle size are each set twice; the later calls win, leaving width 1 and
        // circle size 2.
        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setCircleSize(2f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(8.0f);
        lineDataSet.setDrawValues(highlightEnabled);
        lineDataSet.setDrawCircles(highlightEnabled);
        // Fill alpha 65 out of 255, in the line colour.
        lineDataSet.setFillAlpha(65);
        lineDataSet.setFillColor(lineColor);
        return lineDataSet;
    }


    /**
     * One cached chart: its line data and legend for the view, plus the marker days and colours to
     * put back on the renderer.
     */
    private static class CacheData {
        public LineData lineData;
        public ArrayList<LegendBean> legendList;
        public List<Integer> circleDays;
        public Map<Integer, Integer> circleColors;
    }

}
