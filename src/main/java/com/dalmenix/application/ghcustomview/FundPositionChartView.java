/*
 * Draws one or more line series on a GHLineChart and keeps the text views around it in step with
 * the chart. Each of the three public chart setters picks the axis formatters, the visible header
 * views and the two mode flags, then loads the data, while setChartLineLegend fills the legend
 * rows. Touching the chart swaps the resting legend panel for a selection panel, and
 * onValueSelected fills that panel with the touched date and each series' value. Tab and period
 * clicks load no data here; they report the mode and period to the registered listener, and the
 * caller can answer by passing new data to a setter.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fund line chart with a net-value mode, a rise/fall mode and a seven-day annual mode. The first
 * data set is the fund. An optional second set drives the second legend row. Views are bound when
 * the view is made and on each attach, and released on detach, so a public setter called after a
 * detach and before the next attach reaches null views.
 */
public class FundPositionChartView extends RelativeLayout implements OnChartValueSelectedListener, View.OnTouchListener {

    public static final String TYPE_NET_VALUE_TREND = "NET_VALUE_TREND";
    public static final String TYPE_RISE_FALL_TREND = "RISE_FALL_TREND";

    /**
     * Receives tab and period changes. While it is null, tab clicks still move the tab indicator
     * but leave isFundNav unchanged.
     */
    private FundChartTagClickListener mListener;

    View chartDescView;
    View chartSelectedView;
    GHLineChart lcChart;
    TextView scurrentFundNum;
    TextView shushenFundNameTxt;
    TextView shushenFundNum;
    TextView getScurrentFundNameTxt;
    View current_fund_maker;
    RadioButton netValueRButton;
    TextView fundTimeTxt;
    View tab1View;
    View tab2View;
    View chartRg;
    View titleLine1View;
    RadioGroup chartLineView;
    TextView chartTitleTxt;
    TextView currentFundNameTxt;
    TextView current_fund_num;
    View hushenFundMakerView;
    TextView hushenFundNameTxt;
    TextView hushenFundNumTxt;
    TextView chartDesTxt;

    /**
     * Chooses how values are written: true gives the net value, false a percentage. The net-value
     * setter's axis formatter and formatYValue read it at draw or touch time, so flipping it
     * changes labels without reloading data.
     */
    private boolean isFundNav = true;
    /**
     * Only setSevenDayAnnualChart sets it, and nothing here clears it. It matters only while
     * isFundNav is false, where it marks values that are already percentages rather than
     * fractions.
     */
    private boolean isSevenDay = false;
    private String fundDuring;

    public FundPositionChartView(Context context) {
        super(context);
        init();
    }

    public FundPositionChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FundPositionChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init binds the fields and sets the chart up once when the view is made; this binds them
        // again after a detach cleared them, leaving the chart's settings and formatters as they are.
        ButterKnife.inject(this, this);
    }

    /**
     * The layout must be inflated into this view before inject, because the injector searches this
     * view's children. initChartLine in turn needs lcChart already bound.
     */
    private void init() {
        inflate(getContext(), R.layout.fund_position_chart_view, this);
        ButterKnife.inject(this, this);
        initChartLine();
    }

    /**
     * One-time chart setup. The public setters later replace both axis formatters but keep every
     * other setting made here.
     */
    private void initChartLine() {

        lcChart.setDrawGridBackground(false);

        // no description text
        lcChart.setDescription("");
        lcChart.setNoDataTextDescription("暂时没有数据");

        lcChart.setHighlightEnabled(true);

        // enable touch gestures
        lcChart.setTouchEnabled(true);

        lcChart.setOnChartValueSelectedListener(this);
        lcChart.setOnTouchListener(this);

        // enable dragging, disable scaling
        lcChart.setDragEnabled(true);
        lcChart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        lcChart.setPinchZoom(false);

        XAxis xAxis = lcChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setAxisLineColor(Color.rgb(235, 235, 235));
        xAxis.setTextColor(Color.rgb(209, 208, 208));
        xAxis.setTextSize(8f);

        // For the one- and three-month periods this drops the label's first five characters, and
        // it keeps the full label for half a year, a year and since founding. A label shorter than
        // five characters makes substring throw.
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                String moment = original;
                return !"DURING_HALF_YEAR".equals(getFundDuring()) && !"DURING_YEAR".equals(getFundDuring()) && !"DURING_CREATE".equals(getFundDuring()) ? moment.substring(5) : moment;
            }
        });

        YAxis leftAxis = lcChart.getAxisLeft();

        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        leftAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {

                // The full-width sign in the pattern is not DecimalFormat's percent symbol, so the
                // value is scaled by 100 here: 0.0123 becomes 1.23 followed by that sign.
                DecimalFormat mFormat = new DecimalFormat("0.00％");
                return mFormat.format(value * 100f);
            }
        });

        // Up to ten labels are drawn, not forced to exactly ten, and the range follows the data
        // instead of starting at zero.
        leftAxis.setLabelCount(10, false);
        leftAxis.setStartAtZero(false);

        leftAxis.setShowOnlyMinMax(false);
        leftAxis.setAxisLineWidth(0f);

        leftAxis.enableGridDashedLine(10f, 10f, 0);
        leftAxis.setGridColor(Color.rgb(235, 235, 235));
        leftAxis.setAxisLineColor(Color.rgb(235, 235, 235));
        leftAxis.setTextColor(Color.rgb(209, 208, 208));
        leftAxis.setTextSize(6f);

        YAxis rightAxis = lcChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = lcChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
        l.setForm(Legend.LegendForm.LINE);
        // The library legend stays off, and setChartLineLegend fills the layout's own legend views
        // instead.
        l.setEnabled(false);

    }

    /**
     * The net-value and rise/fall tabs share this setter. It leaves isFundNav as the tabs set it,
     * and its formatter checks the flag on each draw. Highlighting starts off, and onTouch turns
     * it on while a finger is down. With null data only the header views change and the chart
     * keeps its old data.
     */
    public void setNetValueAndRiseFallChart(LineData lineData) {
        lcChart.setHighlightEnabled(false);
        YAxis leftAxis = lcChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                if (isFundNav) {
                    return String.valueOf(GHStringUtils.getDoubleToString4(value));
                } else {
                    DecimalFormat mFormat = new DecimalFormat("0.00％");
                    return mFormat.format(value * 100f);
                }
            }
        });

        XAxis xAxis = lcChart.getXAxis();
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                String moment = original;
                return !"DURING_HALF_YEAR".equals(getFundDuring()) && !"DURING_YEAR".equals(getFundDuring()) && !"DURING_CREATE".equals(getFundDuring()) ? moment.substring(5) : moment;
            }
        });

        // Shows the tab row, its title line and the period buttons, and hides the fixed title that
        // the other two modes use.
        chartRg.setVisibility(VISIBLE);
        titleLine1View.setVisibility(VISIBLE);
        chartLineView.setVisibility(VISIBLE);
        chartTitleTxt.setVisibility(GONE);
        setChartDescViewVisible(lineData);
        if (lineData != null) {
            // Clears the chart's touch tracking before the new data replace the old, then
            // invalidate triggers a redraw.
            lcChart.resetTracking();
            lcChart.setData(lineData);
            lcChart.invalidate();
        }
    }

    /**
     * 有多条线时显示第二条线的图例，否则隐藏
     */
    private void setChartDescViewVisible(LineData lineData) {
        if (lineData == null) {
            return;
        }
        // Only whether a second set exists matters. A third or later set gets no legend row, and
        // the first set's row is not touched here.
        if (lineData.getDataSets().size() > 1) {
            hushenFundMakerView.setVisibility(VISIBLE);
            hushenFundNameTxt.setVisibility(VISIBLE);
            hushenFundNumTxt.setVisibility(VISIBLE);
            shushenFundNameTxt.setVisibility(VISIBLE);
            shushenFundNum.setVisibility(VISIBLE);
        } else {
            hushenFundMakerView.setVisibility(GONE);
            hushenFundNameTxt.setVisibility(GONE);
            hushenFundNumTxt.setVisibility(GONE);
            shushenFundNameTxt.setVisibility(GONE);
            shushenFundNum.setVisibility(GONE);
        }
    }

    /**
     * Sets the mode to rise/fall and writes the y axis as a percentage whatever isFundNav later
     * becomes. The tab row and title line are hidden and the fixed title is shown, while the
     * period buttons stay. isSevenDay is left as it is, so after a seven-day chart the selection
     * panel keeps the seven-day style.
     */
    public void setRiseFallChart(LineData lineData) {
        isFundNav = false;
        YAxis leftAxis = lcChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {

                DecimalFormat mFormat = new DecimalFormat("0.00％");
                return mFormat.format(value * 100f);
            }
        });

        XAxis xAxis = lcChart.getXAxis();
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                String moment = original;
                return !"DURING_HALF_YEAR".equals(getFundDuring()) && !"DURING_YEAR".equals(getFundDuring()) && !"DURING_CREATE".equals(getFundDuring()) ? moment.substring(5) : moment;
            }
        });

        chartRg.setVisibility(GONE);
        titleLine1View.setVisibility(GONE);
        chartLineView.setVisibility(VISIBLE);
        chartTitleTxt.setVisibility(VISIBLE);
        chartTitleTxt.setText("涨跌幅走势");
        setChartDescViewVisible(lineData);
        if (lineData != null) {
            lcChart.resetTracking();
            lcChart.setData(lineData);
            lcChart.invalidate();
        }
    }

    public void setFundChartTagListener(FundChartTagClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears every bound field, pairing with the inject in onAttachedToWindow.
        ButterKnife.reset(this);
    }

    /**
     * index is the touched x position. Each series' y value at that index goes to its own row: the
     * first set to the fund row, the second to the lower row, and any further sets are ignored. A
     * null list leaves even the time text unchanged.
     */
    private void setChartDescribe(int index, String times, List<LineDataSet> dataSets) {
        if (dataSets == null) {
            return;
        }
        fundTimeTxt.setText(times);
        if (dataSets.size() > 0) {
            scurrentFundNum.setText(formatYValue(dataSets.get(0).getYValForXIndex(index)));
            setRateTextColor(scurrentFundNum, dataSets.get(0).getYValForXIndex(index));
        }
        if (dataSets.size() > 1) {
            shushenFundNum.setText(formatYValue(dataSets.get(1).getYValForXIndex(index)));
            setRateTextColor(shushenFundNum, dataSets.get(1).getYValForXIndex(index));
        }

    }

    private void setRateTextColor(TextView txtview, float planRate) {
        // Zero counts as a rise and gets the same color as positive values.
        if (planRate >= 0) {
            txtview.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_da5162));
        } else {
            txtview.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_55a556));
        }
    }

    /**
     * There are three styles. Net value gives four decimals with no sign, and both of its branches
     * return the same text. Seven-day values are already percentages and get a plus when positive.
     * Rise/fall values are fractions scaled by 100, so 0.0234 gives +2.34, -0.01 gives -1.00, and
     * 0 gives 0.00 without a plus.
     */
    private String formatYValue(float value) {
        if (isFundNav) {
            if (value > 0) {
                // The text handed to DecimalNumberParse comes from Float.toString, which switches
                // to E notation for magnitudes below 0.001, so 0.0001 arrives as 1.0E-4.
                return GHStringUtils.DecimalNumberParse(value + "", 4);
            }
            return GHStringUtils.DecimalNumberParse(value + "", 4);
        } else {
            if (isSevenDay) {
                if (value > 0) {
                    return "+" + GHStringUtils.DecimalNumberParse(value + "", 4) + "%";
                }
                return GHStringUtils.DecimalNumberParse(value + "", 4) + "%";
            } else {
                value *= 100;
                DecimalFormat mFormat = new DecimalFormat("0.00％");
                if (value > 0) {
                    return "+" + mFormat.format(value);
                }
                return mFormat.format(value);
            }
        }

    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight highlight) {

        // The touched entry's x label is rewritten as year-month-day when GHStringUtils can read
        // it as ISO 8601. Any exception, including a failed parse, keeps the raw label.
        int index = e.getXIndex();
        String times = lcChart.getXValue(index);
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            times = simpleDateFormat.format(GHStringUtils.getDateForISO8601(times));
        } catch (Exception ignored) {
        }
        // Every data set is passed, so the panel shows each series' value at the same x index, not
        // only the touched series.
        setChartDescribe(index, times, lcChart.getLineData().getDataSets());
    }

    /**
     * The panel keeps its last values, and onTouch hides it when the finger lifts.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * The tab indicator moves at once, but only with a listener does the mode flag change and a
     * reload get requested, carrying the currently checked period.
     */
    public void clickNetValueTrend(View view) {
        tab1View.setVisibility(View.VISIBLE);
        tab2View.setVisibility(View.GONE);
        if (mListener != null) {
            isFundNav = true;
            mListener.getFundChartTagChange(true, getFundDuring());
        }
    }

    /**
     * Works like clickNetValueTrend for the other tab; false asks the listener for rise/fall data.
     */
    public void clickRiseAndFallTrend(View view) {
        tab1View.setVisibility(View.GONE);
        tab2View.setVisibility(View.VISIBLE);
        if (mListener != null) {
            isFundNav = false;
            mListener.getFundChartTagChange(false, getFundDuring());
        }
    }

    /**
     * Android runs this before the chart's own touch handling, and the chart still handles the
     * event only when this returns false, which depends on this layout's onTouchEvent. Down turns
     * highlighting on and shows the selection panel, and move keeps highlighting on. Up or cancel
     * restore the legend panel and turn highlighting off, so the marker shows only while a finger
     * is down. Any other action turns highlighting off. With no data, nothing changes.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (lcChart.getLineData() != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lcChart.setHighlightEnabled(true);
                    chartDescView.setVisibility(View.GONE);
                    chartSelectedView.setVisibility(View.VISIBLE);
                    chartDesTxt.setVisibility(GONE);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    chartDescView.setVisibility(View.VISIBLE);
                    chartSelectedView.setVisibility(View.GONE);
                    lcChart.setHighlightEnabled(false);
                    chartDesTxt.setVisibility(VISIBLE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    lcChart.setHighlightEnabled(true);
                    return super.onTouchEvent(event);
                default:
                    lcChart.setHighlightEnabled(false);
                    break;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * These values are already percentages, so neither the axis nor the panel scales them, and
     * isSevenDay makes formatYValue follow suit. The x formatter drops the first five characters
     * whatever period is checked, and the period buttons are hidden.
     */
    public void setSevenDayAnnualChart(LineData lineData) {
        isSevenDay = true;
        isFundNav = false;
        lcChart.setHighlightEnabled(false);
        YAxis leftAxis = lcChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return GHStringUtils.DecimalNumberParse(value + "", 4) + "%";
            }
        });

        XAxis xAxis = lcChart.getXAxis();
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                String moment = original;
                return moment.substring(5);
            }
        });

        chartRg.setVisibility(GONE);
        titleLine1View.setVisibility(GONE);
        chartLineView.setVisibility(GONE);
        chartTitleTxt.setVisibility(VISIBLE);
        chartTitleTxt.setText("七日年化收益率走势");
        setChartDescViewVisible(lineData);
        if (lineData != null) {
            lcChart.resetTracking();
            lcChart.setData(lineData);
            lcChart.invalidate();
        }
    }

    public interface FundChartTagClickListener {
        void getFundChartTagChange(boolean isNav, String duringStr);
    }

    private String getFundDuring() {
        // Maps the checked period button to the string sent to the listener and tested by the x
        // formatters. rb_one_month and no check at all (-1) both fall through to DURING_MONTH.
        switch (chartLineView.getCheckedRadioButtonId()) {
            case R.id.rb_three_month:
                return "DURING_3_MONTH";
            case R.id.rb_six_month:
                return "DURING_HALF_YEAR";
            case R.id.rb_one_year:
                return "DURING_YEAR";
            case R.id.rb_since_found:
                return "DURING_CREATE";
            default:
                return "DURING_MONTH";
        }
    }

    /**
     * A radio button is checked before its click handler runs, so getFundDuring already returns
     * the newly chosen period.
     */
    public void changeFundChartDuring(View view) {
        if (mListener != null) {
            mListener.getFundChartTagChange(isFundNav, getFundDuring());
        }
    }

    /**
     * Turns highlighting off, shows chartDesTxt and hides the selection panel before the null
     * check, so those changes happen even with no beans. The first bean fills the fund row and the
     * name beside scurrentFundNum. The second fills the lower row, whose visibility
     * setChartDescViewVisible decides, and later beans are ignored. color must be text that
     * Color.parseColor accepts, or it throws.
     */
    public void setChartLineLegend(ArrayList<LegendBean> lineInfoBeans) {
        lcChart.setHighlightEnabled(false);
        chartDesTxt.setVisibility(VISIBLE);
        chartSelectedView.setVisibility(GONE);
        if (lineInfoBeans == null) {
            return;
        }
        if (lineInfoBeans.size() > 0) {
            current_fund_maker.setBackgroundColor(Color.parseColor(lineInfoBeans.get(0).color));
            currentFundNameTxt.setText(lineInfoBeans.get(0).name);
            getScurrentFundNameTxt.setText(lineInfoBeans.get(0).name);
            current_fund_num.setText(lineInfoBeans.get(0).price);
            current_fund_num.setTextColor(lineInfoBeans.get(0).priceColor);
        }
        if (lineInfoBeans.size() > 1) {
            hushenFundMakerView.setBackgroundColor(Color.parseColor(lineInfoBeans.get(1).color));
            hushenFundNameTxt.setText(lineInfoBeans.get(1).name);
            hushenFundNumTxt.setText(lineInfoBeans.get(1).price);
            hushenFundNumTxt.setTextColor(lineInfoBeans.get(1).priceColor);
        }
    }

}
