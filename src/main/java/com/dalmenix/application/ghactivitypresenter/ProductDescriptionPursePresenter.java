/*
 * Builds line-chart data for a purse-type product from two server endpoints and passes it, with
 * y-axis bounds, to the view's setLineChart. The no-argument getDashBoard charts the dashboard's
 * weekly annual rates and sets the header to the latest rate. The overload that takes a code
 * fetches a weekly fund graph, formats the x labels as month-day and builds one colored data set
 * per y-axis series. Both paths start max at 0 and min at 100 before scanning values for the
 * bounds.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalmenix.application.ghactivityipresenter.ProductDescriptionPurseIPresenter;
import com.dalmenix.application.ghactivityiview.ProductDescriptionPurseIView;
import com.dalmenix.application.ghapibean.DashBoardApiBean;
import com.dalmenix.application.ghapibean.FundChartGraphApiBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.TwoValueFormatter;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductDescriptionPursePresenter extends GHPresenter<ProductDescriptionPurseIView> implements ProductDescriptionPurseIPresenter {


    @Background
    @Override
    public void getDashBoard() {
        // The chart and header are set only when the reply succeeded and carries data; otherwise
        // the view is left as it is.
        DashBoardApiBean dashBoardApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getDashBorad();
        if (dashBoardApiBean != null && dashBoardApiBean.success && dashBoardApiBean.data != null) {
            //设置底部view
            setPurseDataToViewForSevenRate(dashBoardApiBean);
            //设置头部view
            getView().setTitleRight(GHStringUtils.DecimalNumberParse(dashBoardApiBean.data.latest_annual_rate.ttp + "", 2, 4), "");
        }
    }

    @Background
    @Override
    public void getDashBoard(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("during", "DURING_WEEK");
        // Requests the fund graph for the given code with during fixed to DURING_WEEK.
        FundChartGraphApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundChartGraph(code, map);
        if (apiBean != null && apiBean.data != null) {
            ArrayList<String> dateList = new ArrayList<>();//存放x轴的数据
            ArrayList<LineDataSet> dataSetList = new ArrayList<>();//存放多条曲线的数据集合
            FundChartGraphApiBean.FundChartGraphBean.XAxisBean xAxis = apiBean.data.x_axis;
            // The starting bounds are max 0 and min 100, adjusted by every series below; with no
            // y-axis data the else branch sets them back to these same values.
            double max = 0;
            double min = 100;
            if (xAxis != null && xAxis.dots != null && xAxis.dots.size() > 0) {
                for (String s : xAxis.dots) {
                    // Each ISO 8601 x-axis timestamp becomes a month-day label such as 03-15,
                    // using a new formatter for each dot.
                    dateList.add(new SimpleDateFormat("MM-dd").format(GHStringUtils.getDateForISO8601(s)));
                }
            }
            ArrayList<FundChartGraphApiBean.FundChartGraphBean.YAxisBean> yAxis = apiBean.data.y_axis;
            if (yAxis != null && yAxis.size() > 0) {
                for (FundChartGraphApiBean.FundChartGraphBean.YAxisBean axisBean : yAxis) {
                    // Values arrive as fractions and are scaled by 100, e.g. 0.035 becomes 3.5. The
                    // bounds span all series; a null max raises the bound to at least 1 and a null
                    // min lowers it to at most 0.
                    if (axisBean.max != null && axisBean.max.floatValue() * 100 > max) {
                        max = axisBean.max.floatValue() * 100;
                    } else if (axisBean.max == null) {
                        max = Math.max(max, 1d);
                    }
                    if (axisBean.min != null && axisBean.min.floatValue() * 100 < min) {
                        min = axisBean.min.floatValue() * 100;
                    } else if (axisBean.min == null) {
                        min = Math.min(min, 0d);
                    }
                    ArrayList<Entry> entryData = new ArrayList<>();
                    // i counts every dot, including null ones, so a null dot leaves a gap and
                    // later entries keep their x index aligned with the date labels; dots [0.03,
                    // null, 0.04] give entries 3 at index 0 and 4 at index 2.
                    int i = 0;
                    if (axisBean.dots != null && axisBean.dots.size() > 0) {
                        for (Float f : axisBean.dots) {
                            if (f != null) {
                                try {
                                    // An entry that throws a RuntimeException is dropped, but its
                                    // index is still counted by the increment below.
                                    entryData.add(new Entry(f * 100, i));
                                } catch (RuntimeException e) {
                                    //skip
                                }

                            }
                            i++;
                        }
                    }
                    // Each series gets its own data set, labelled with its name. Its color string
                    // is parsed once and used for the line, the circles and the fill.
                    LineDataSet dataSet = new LineDataSet(entryData, axisBean.name);
                    dataSet.setLineWidth(1f);
                    dataSet.setCircleSize(4f);
                    int color = Color.parseColor(axisBean.color);
                    dataSet.setColor(color);
                    dataSet.setCircleColor(color);

                    // These calls override the line width and circle size set just above, so the
                    // circles end up at 0.5; the value text size is set to 0 and the fill alpha to
                    // 65.
                    dataSet.setLineWidth(1f);
                    dataSet.setCircleSize(0.5f);
                    dataSet.setDrawCircleHole(false);
                    dataSet.setValueTextSize(0f);
                    dataSet.setFillAlpha(65);
                    dataSet.setFillColor(color);
                    dataSetList.add(dataSet);
                }
            } else {
                max = 0;
                min = 100;
            }
            // The date labels and all series are combined into one LineData, so every series
            // shares the same x labels.
            LineData lineData = new LineData(dateList, dataSetList);
            getView().setLineChart(lineData, max, min);
        }
    }

    /**
     * Charts the dashboard's weekly annual rates as a single line: each rate becomes an entry at
     * its list index, and its date without the first five characters becomes the x label, so a
     * string like YYYY-MM-DD gives MM-DD. Unlike the fund graph, rates are used as given with no
     * scaling by 100, and maxRate and minRate track these raw values.
     */
    private void setPurseDataToViewForSevenRate(DashBoardApiBean bean) {
        ArrayList<Entry> valsComp1 = new ArrayList<>();
        ArrayList<String> xData = new ArrayList<>();
        double maxRate = 0;
        double minRate = 100;
        for (int i = 0; i < bean.data.weekly_annual_rates.size(); i++) {
            if (maxRate < bean.data.weekly_annual_rates.get(i).annual_rate) {
                maxRate = bean.data.weekly_annual_rates.get(i).annual_rate;
            }
            if (minRate > bean.data.weekly_annual_rates.get(i).annual_rate) {
                minRate = bean.data.weekly_annual_rates.get(i).annual_rate;
            }
            Entry entry = new Entry((float) bean.data.weekly_annual_rates.get(i).annual_rate, i);
            valsComp1.add(entry);

            String substring = bean.data.weekly_annual_rates.get(i).date;
            xData.add(substring.substring(5, substring.length()));
        }

        LineDataSet lineDataSet = new LineDataSet(valsComp1, "content");
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(Color.rgb(237, 117, 114));
        lineDataSet.setValueFormatter(new TwoValueFormatter());

        ArrayList<LineDataSet> sets = new ArrayList<>();
        sets.add(lineDataSet);
        LineData lineData = new LineData(xData, sets);
        getView().setLineChart(lineData, maxRate, minRate);
    }

}
