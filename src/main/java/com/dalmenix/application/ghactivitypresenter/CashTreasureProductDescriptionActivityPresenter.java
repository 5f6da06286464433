/*
 * Loads a cash product's detail and its fund chart from the HTTP service on background threads and
 * passes the results to the view. getProductDetail wraps its request in a loading dialog held in
 * one reused field. getSuperCashFundGraph turns the response's x-axis dates and per-series y
 * values into a chart-library LineData plus overall y bounds for the view. The view is not updated
 * when a response is missing or unsuccessful.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalmenix.application.ghactivityipresenter.CashTreasureProductDescriptionActivityIPresenter;
import com.dalmenix.application.ghactivityiview.CashTreasureProductDescriptionActivityIView;
import com.dalmenix.application.ghapibean.CashTreasureDetailApiBean;
import com.dalmenix.application.ghapibean.FundChartGraphApiBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class CashTreasureProductDescriptionActivityPresenter extends GHPresenter<CashTreasureProductDescriptionActivityIView> implements CashTreasureProductDescriptionActivityIPresenter {

    /**
     * Created on the first show and reused afterwards; showDialog and closeDialog are its only
     * users.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    @Background
    public void getProductDetail() {
        // Shown before the request and dismissed in the finally block, so the dialog closes even
        // if the call throws.
        showDialog();
        try {
            CashTreasureDetailApiBean cashProductDetail = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getCashTreasureDetail();
            // The view is updated only when the response exists, reports success and carries data;
            // otherwise the dialog just closes.
            if (cashProductDetail != null && cashProductDetail.success == true) {
                if (cashProductDetail.data != null) {
                    getView().setCashProductDetail(cashProductDetail);
                }
            }
        } finally {
            closeDialog();
        }
    }

    @Override
    @Background
    public void getSuperCashFundGraph(String graphType, String graphDuring) {
        HashMap<String, String> map = new HashMap<>();
        // graphDuring travels in the parameter map under graph_during, while graphType is passed
        // separately and is also handed back to the view.
        map.put("graph_during", graphDuring);
        FundChartGraphApiBean fundChartGraphApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getSuperCashFundGraph(graphType, map);
        if (fundChartGraphApiBean != null && fundChartGraphApiBean.data != null) {
            // Start values for the bounds across every series: a max replaces yMax only if larger
            // and a min replaces yMin only if smaller, so mins of 2.1 and 2.5 give yMin 2.1, and
            // if every min is above 100 yMin stays 100.
            double yMax = 0;
            double yMin = 100;
            ArrayList<String> xVals = new ArrayList<String>();
            ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();

            FundChartGraphApiBean.FundChartGraphBean.XAxisBean xAxis = fundChartGraphApiBean.data.x_axis;
            if (xAxis != null && xAxis.dots != null && xAxis.dots.size() > 0) {
                for (String dot : xAxis.dots) {
                    // SimpleDateFormat(pattern) uses the device's default locale and time zone, so
                    // each ISO 8601 label is cut to its calendar day in that zone.
                    SimpleDateFormat newsimpleDate = new SimpleDateFormat("yyyy-MM-dd");
                    String s = newsimpleDate.format(GHStringUtils.getDateForISO8601(dot));
                    xVals.add(s);
                }
            }

            ArrayList<FundChartGraphApiBean.FundChartGraphBean.YAxisBean> yAxis = fundChartGraphApiBean.data.y_axis;
            if (yAxis != null && yAxis.size() > 0) {
                for (FundChartGraphApiBean.FundChartGraphBean.YAxisBean yAxisBean : yAxis) {
                    if (yAxisBean.max != null && yAxisBean.max > yMax) {
                        yMax = yAxisBean.max;
                    } else if (yAxisBean.max == null) {
                        // A series without a max still lifts yMax to at least 1, and a missing min
                        // pulls yMin to at most 0, so a response with no bounds at all gives a 0
                        // to 1 range.
                        yMax = Math.max(yMax, 1);
                    }

                    if (yAxisBean.min != null && yAxisBean.min < yMin) {
                        yMin = yAxisBean.min;
                    } else if (yAxisBean.min == null) {
                        yMin = Math.min(yMin, 0);
                    }

                    ArrayList<Entry> yVals = new ArrayList<Entry>();
                    // i is the x index matching xVals and advances even for null points, so [1.0,
                    // null, 2.0] gives entries at 0 and 2, leaving a gap instead of shifting later
                    // points left.
                    int i = 0;
                    if (yAxisBean.dots != null && yAxisBean.dots.size() > 0) {
                        for (Float point : yAxisBean.dots) {
                            if (point != null) {
                                try {
                                    Float floatPoint = point.floatValue();
                                    yVals.add(new Entry(floatPoint, i));
                                } catch (RuntimeException e) {

                                }
                            }
                            i++;
                        }
                    }

                    LineDataSet lineDataSet = new LineDataSet(yVals, yAxisBean.name);
                    lineDataSet.setLineWidth(1f);
                    lineDataSet.setCircleSize(4f);
                    // The color string from the response is parsed once and reused for the line,
                    // the circles and the fill.
                    int color = Color.parseColor(yAxisBean.color);
                    lineDataSet.setColor(color);
                    lineDataSet.setHighlightEnabled(false);
                    lineDataSet.setCircleColor(color);
                    lineDataSet.setLineWidth(1f);
                    lineDataSet.setDrawHorizontalHighlightIndicator(false);
                    // Later setters replace earlier ones, so the effective line width is 1 and the
                    // circle size 2, though circles are switched off below.
                    lineDataSet.setCircleSize(2f);
                    lineDataSet.setDrawCircleHole(false);
                    lineDataSet.setDrawCircles(false);
                    lineDataSet.setValueTextSize(8f);
                    lineDataSet.setFillAlpha(65);
                    lineDataSet.setFillColor(color);
                    lineDataSets.add(lineDataSet);

                }
            }
            // All series share the one list of x labels; the view receives the data together with
            // the computed bounds and the requested graphType.
            LineData lineData = new LineData(xVals, lineDataSets);
            getView().setLineChart(lineData, yMax, yMin, graphType);
        }
    }

    @Override
    @Background
    public void getSuperCashFundSevenDayIncomeGraph() {

    }

    private void showDialog() {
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
}
