/*
 * Builds the money-fund yield chart for the view from a chart response, turning ISO dates into
 * MM-dd labels and each y series into a percentage legend entry. Finished charts are cached per
 * fundCode + duration, so a repeat request reuses them without a network call. After a fetch, it
 * marks the first, fourth and last x positions as circle points on the renderer. The method is
 * synchronized, which serialises access to the cache map and to the renderer's class-wide circle
 * points.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalmenix.application.ghactivityipresenter.GHMoneyFundPositionIPresenter;
import com.dalmenix.application.ghactivityiview.GHMoneyFundPositionIView;
import com.dalmenix.application.ghapibean.FundChartGraphApiBean;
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

public class GHMoneyFundPositionPresenter extends GHPresenter<GHMoneyFundPositionIView> implements GHMoneyFundPositionIPresenter {

    /**
     * Holds the chart and legend for one fundCode + duration key; no circle-point data is kept
     * here.
     */
    private static class CacheData {
        public ArrayList<LegendBean> legendList;
        public LineData lineData;
    }

    /**
     * Entries are only added, never removed, and only inside the synchronized method.
     */
    private HashMap<String, CacheData> fundChartGraphApiBeanMap = new HashMap<>();

    @Override
    @Background
    synchronized public void getFundChartLine(String fundCode, String duration) {
        CacheData cacheData = null;
        if (fundChartGraphApiBeanMap.containsKey(fundCode + duration)) {
            cacheData = fundChartGraphApiBeanMap.get(fundCode + duration);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("during", duration);
            FundChartGraphApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundChartGraph(fundCode, map);

            if (response != null && response.data != null) {

                ArrayList<String> xLavals = new ArrayList<>();
                ArrayList<LineDataSet> dataSets = new ArrayList<>();

                FundChartGraphApiBean.FundChartGraphBean.XAxisBean xAxis = response.data.x_axis;
                if (xAxis != null && xAxis.dots != null && xAxis.dots.size() > 0) {
                    for (String dot : xAxis.dots) {
                        // Labels keep month and day only; label position i is the x-index of entry
                        // i.
                        xLavals.add(new SimpleDateFormat("MM-dd").format(GHStringUtils.getDateForISO8601(dot)));
                    }
                }

                ArrayList<FundChartGraphApiBean.FundChartGraphBean.YAxisBean> yAxisList = response.data.y_axis;
                if (yAxisList != null && yAxisList.size() > 0) {
                    ArrayList<LegendBean> legendList = new ArrayList<>();

                    for (int i = 0; i < yAxisList.size(); i++) {
                        FundChartGraphApiBean.FundChartGraphBean.YAxisBean yAxisBean = yAxisList.get(i);
                        ArrayList<Entry> entries = new ArrayList<>();
                        if (yAxisBean.dots != null && yAxisBean.dots.size() > 0) {
                            // index advances past null dots too, so x-indices keep matching the
                            // labels.
                            int index = 0;
                            for (Float dot : yAxisBean.dots) {
                                if (dot != null) {
                                    try {
                                        // Tips go on indices 0 and 3 and the last position of this
                                        // series' dots, e.g. with 10 dots on 0, 3 and 9.
                                        entries.add(new Entry(dot, index, index == 0 || index == 3 || (yAxisBean.dots.size() - 1 == index) ? "买入" : ""));
                                    } catch (RuntimeException e) {
                                    }
                                }
                                index++;
                            }
                        }
                        dataSets.add(newLineDataSet(entries, yAxisBean.name, yAxisBean.color, i == 0));

                        LegendBean legendBean = new LegendBean();
                        legendBean.name = yAxisBean.name;
                        legendBean.color = yAxisBean.color;
                        // The legend shows the series' last dot, not a separate legend list: 0.031
                        // is formatted from 3.1 with "%" appended, and no "+" sign is added.
                        if (yAxisBean.dots != null && yAxisBean.dots.size() > 0 && yAxisBean.dots.get(yAxisBean.dots.size() - 1) != null) {
                            legendBean.price = GHStringUtils.getDoubleToString1((yAxisBean.dots.get(yAxisBean.dots.size() - 1) * 100)) + "%";
                            // A value of zero counts as non-negative and takes text_da5162.
                            if (yAxisBean.dots.get(yAxisBean.dots.size() - 1) >= 0) {
                                legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_da5162);
                            } else {
                                legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_55a556);
                            }
                        } else {
                            legendBean.priceColor = GHHelper.getInstance().getResources().getColor(R.color.text_da5162);
                            legendBean.price = "----";
                        }
                        legendList.add(legendBean);
                    }
                    // Cached only when at least one y series exists; otherwise the next call with
                    // the same key requests again.
                    cacheData = new CacheData();
                    cacheData.lineData = new LineData(xLavals, dataSets);
                    cacheData.legendList = legendList;
                    fundChartGraphApiBeanMap.put(fundCode + duration, cacheData);
                }
            }

            // highlight the first, fourth and last points of the chart
            if (response != null && response.data != null && response.data.x_axis != null
                    && response.data.x_axis.dots != null) {
                List<Integer> circleDays = new ArrayList<>();
                circleDays.add(0);
                circleDays.add(3);
                // The last circle index comes from the x-axis label count, e.g. 30 dates give
                // circles at 0, 3 and 29.
                circleDays.add(response.data.x_axis.dots.size() - 1);
                Map<Integer, Integer> circleColors = new HashMap<>();
                circleColors.put(0, GHHelper.getColor(R.color.BB30455D));
                circleColors.put(3, GHHelper.getColor(R.color.BB30455D));
                circleColors.put(response.data.x_axis.dots.size() - 1, GHHelper.getColor(R.color.GHFF5FCDE4));
                GHLineChartRenderer.setCirclePoints(circleDays, circleColors);
            }
        }
        // The view receives null when no chart was built or cached for this key.
        getView().setChartLine(cacheData == null ? null : cacheData.lineData);
    }

    /**
     * Same styling as the fund-position chart: only the series with showShaded draws its values
     * and circles, and the fill uses the line colour at alpha 65.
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
        dataSet.setFillAlpha(65);
        dataSet.setFillColor(dataColor);
        return dataSet;
    }
}
