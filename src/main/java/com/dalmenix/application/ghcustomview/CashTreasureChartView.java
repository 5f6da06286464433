/*
 * Shows a money-fund line chart with a header panel, two metric tabs and three period buttons.
 * init inflates the layout, binds the views through the generated injector and configures the
 * chart once; setSevenDayAnnualChart then loads data and replaces the axis formatters. Tab and
 * period clicks update the header, remember the metric in type, and report the metric and period
 * codes to FundChartTagClickListener. Touching the chart turns on highlighting and swaps the
 * description panel for the selected-value panel, which onValueSelected fills with the date and
 * value under the finger.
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
import com.dalmenix.application.ghutils.GHStringUtils;
import com.bratalio.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 描述：货币基金view
 */
public class CashTreasureChartView extends RelativeLayout implements OnChartValueSelectedListener, View.OnTouchListener {
    public static final String TYPE_RISE_FALL_TREND = "RISE_FALL_TREND";
    public static final String TYPE_NET_VALUE_TREND = "NET_VALUE_TREND";

    /**
     * Receives a type of "YEARLY_ROE" or "YIELD_10K" and a during of "DURING_WEEK", "DURING_MONTH"
     * or "DURING_3_MONTH".
     */
    public interface FundChartTagClickListener {
        void getFundChartTagChange(String type, String during);
    }

    public CashTreasureChartView(Context context) {
        super(context);
        init();
    }

    public CashTreasureChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CashTreasureChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Package-private so the generated injector can assign these fields; they are null between a
     * detach and the next attach.
     */
    View chartDescView;
    View chartSelectedView;
    GHLineChart lcChart;
    TextView shushenFundNameTxt;
    RadioButton netValueRButton;
    TextView fundTimeTxt;
    View tab1View;
    View tab2View;
    View chartRg;
    View titleLine1View;
    RadioGroup chartLineView;
    TextView chartTitleTxt;
    TextView currentFundNameTxt;
    TextView cashRate;
    TextView current_fund_rate;//货币基金控件中的七日年化收益率、万份收益

    /**
     * May stay null; every method that notifies it checks for null first.
     */
    private FundChartTagClickListener mListener;

    public void setFundChartTagListener(CashTreasureChartView.FundChartTagClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Current metric code, starting as "YEARLY_ROE" to match the first tab; formatYValue adds a %
     * sign only for that code.
     */
    private String type = "YEARLY_ROE";
    private String fundDuring;

    private void init() {
        inflate(getContext(), R.layout.cash_treasure_chart_view, this);
        // Bound and set up here: the chart's data can arrive before the view is first attached.
        ButterKnife.inject(this, this);
        // Must follow inject, because it dereferences lcChart.
        initChartLine();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fields are bound on inflate and on attach and nulled on detach, so calling
        // setSevenDayAnnualChart or reading any bound view after a detach hits null. Each re-attach
        // binds again; the chart keeps its settings and formatters.
        ButterKnife.inject(this, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.reset(this);
    }

    /**
     * 折线图初始化
     */
    private void initChartLine() {
        lcChart.setDrawGridBackground(false);
        lcChart.setDescription("");
        lcChart.setNoDataTextDescription("暂时没有数据");
        // Highlighting stays off until a touch on the chart turns it on.
        lcChart.setHighlightEnabled(false);
        lcChart.setTouchEnabled(true);
        lcChart.setOnChartValueSelectedListener(this);
        // Registers onTouch on the chart so the header panels can follow the finger.
        lcChart.setOnTouchListener(this);
        // 可拖拽
        lcChart.setDragEnabled(true);
        // 不可缩放
        lcChart.setScaleEnabled(false);
        // 关闭双指缩放
        lcChart.setPinchZoom(false);
        // x轴的显示方向
        XAxis xAxis = lcChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 是否显示x轴的网格线
        xAxis.setDrawGridLines(false);
        // x轴标签之间的间隔
        xAxis.setSpaceBetweenLabels(1);
        // x轴的轴线
        xAxis.setAxisLineColor(Color.rgb(235, 235, 235));
        // x轴的标签颜色
        xAxis.setTextColor(Color.rgb(209, 208, 208));
        // x轴的标签字体大小
        xAxis.setTextSize(8);
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                // Drops the first five characters, turning a yyyy-MM-dd label into MM-dd; a label
                // shorter than five characters throws.
                return original.substring(5);
            } //00-00
        });
        // y轴设置
        YAxis axis = lcChart.getAxisLeft();
        axis.removeAllLimitLines();
        // 设置标签格式
        axis.setValueFormatter(new YAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Multiplies by 100 and appends a percent sign, so 0.0325 becomes 3.25％;
                // setSevenDayAnnualChart later replaces this formatter.
                return new DecimalFormat("0.00％").format(value * 100);
            }
        });
        axis.setLabelCount(10, false);
        // Lets the axis span only the data range instead of being pulled down to zero.
        axis.setStartAtZero(false);
        axis.setShowOnlyMinMax(false);
        axis.setAxisLineWidth(0f);
        // 网格线
        axis.enableGridDashedLine(10f, 10f, 0f);
        axis.setGridColor(Color.rgb(235, 235, 235));
        axis.setAxisLineColor(Color.rgb(235, 235, 235));
        // y轴标签的颜色
        axis.setTextColor(Color.rgb(209, 208, 208));
        // y轴标签的大小
        axis.setTextSize(6);

        // Only the left axis shows labels.
        lcChart.getAxisRight().setEnabled(false);
        Legend l = lcChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }


    /**
     * Shows the date and the value at index. With two or more data sets, the second set's value
     * overwrites the first in cashRate, and a null list changes nothing.
     */
    private void setChartDescribe(int index, String time, List<LineDataSet> dataSets) {
        if (dataSets == null) {
            return;
        }
        fundTimeTxt.setText(time);
        if (dataSets.size() > 0) {
            cashRate.setText(formatYValue(dataSets.get(0).getYValForXIndex(index)));
        }
        if (dataSets.size() > 1) {
            cashRate.setText(formatYValue(dataSets.get(1).getYValForXIndex(index)));
        }
    }

    private String formatYValue(float yVal) {
        if ("YEARLY_ROE".equals(type)) {
            // The value is passed in as text with a precision argument of 4; only the YEARLY_ROE
            // metric gets a % suffix.
            return GHStringUtils.DecimalNumberParse(yVal + "", 4) + "%";
        }
        return GHStringUtils.DecimalNumberParse(yVal + "", 4);
    }

    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        int xIndex = e.getXIndex();
        // The x label is parsed as ISO 8601 and reformatted as yyyy-MM-dd; if parsing fails for
        // any reason, the raw label is shown.
        String xValues = lcChart.getXValue(xIndex);
        String time = xValues;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd").format(GHStringUtils.getDateForISO8601(xValues));
        } catch (Exception ex) {

        }
        // The entry's x index reads the same position in every data set.
        setChartDescribe(xIndex, time, lcChart.getLineData().getDataSets());
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Switches to the first tab and the YEARLY_ROE metric, then reports it with the current period
     * code.
     */
    public void clickNetValueTrend(View v) {
        tab1View.setVisibility(View.VISIBLE);
        tab2View.setVisibility(View.GONE);
        shushenFundNameTxt.setText("七日年化 ");
        type = "YEARLY_ROE";
        if (mListener != null) {
            mListener.getFundChartTagChange("YEARLY_ROE", getFundDuring());
        }
    }

    /**
     * Mirrors clickNetValueTrend for the second tab and the YIELD_10K metric.
     */
    public void clickRiseAndFallTrend(View v) {
        tab1View.setVisibility(View.GONE);
        tab2View.setVisibility(View.VISIBLE);
        shushenFundNameTxt.setText("万份收益 ");
        type = "YIELD_10K";
        if (mListener != null) {
            mListener.getFundChartTagChange("YIELD_10K", getFundDuring());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches leave the panels alone until data is set. Down and move enable highlighting;
        // down swaps to the selected panel and up or cancel swap back; any other action disables
        // highlighting.
        if (lcChart.getLineData() != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lcChart.setHighlightEnabled(true);
                    chartDescView.setVisibility(View.GONE);
                    chartSelectedView.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    chartDescView.setVisibility(View.VISIBLE);
                    chartSelectedView.setVisibility(View.GONE);
                    lcChart.setHighlightEnabled(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    chartDescView.setVisibility(View.VISIBLE);
                    chartSelectedView.setVisibility(View.GONE);
                    lcChart.setHighlightEnabled(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    lcChart.setHighlightEnabled(true);
                    break;
                default:
                    lcChart.setHighlightEnabled(false);
                    break;
            }
        }
        // Returns this layout's onTouchEvent result, not the chart's; when that result is false
        // the chart still gets the event and handles dragging and highlighting itself.
        return super.onTouchEvent(event);
    }

    /**
     * The type parameter hides the field: it picks only the new y formatter and leaves the field,
     * which formatYValue uses, unchanged.
     */
    public void setSevenDayAnnualChart(final LineData data, final String type) {

        lcChart.setHighlightEnabled(false);
        // y轴设置
        YAxis axis = lcChart.getAxisLeft();
        axis.removeAllLimitLines();
        // 设置标签格式
        axis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                if ("YEARLY_ROE".equals(type)) {
                    return GHStringUtils.getDoubleToString4(value) + "%";
                } else {
                    return GHStringUtils.getDoubleToString4(value);
                }

            }
        });
        // X轴设置
        XAxis xAxis = lcChart.getXAxis();
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                return original.substring(5); //00-00
            }
        });

        // The title is hidden on every call, even when data is null.
        chartTitleTxt.setVisibility(View.GONE);
        // With null data the old data stays, although both axis formatters have already been
        // replaced.
        if (data != null) {
            // Starts a 1000 ms x-axis animation.
            lcChart.animateX(1000);

            lcChart.resetTracking();
            lcChart.setData(data);
            // refresh
            lcChart.invalidate();
        }
    }

    /**
     * Reports the current metric with the newly checked period.
     */
    public void changeFundChartDuring(View v) {
        if (mListener != null) {
            mListener.getFundChartTagChange(type, getFundDuring());
        }
    }

    private String getFundDuring() {
        String during;
        // No checked button (id -1) or an unknown id falls back to DURING_MONTH.
        switch (chartLineView.getCheckedRadioButtonId()) {
            case R.id.rb_seven_day:
                during = "DURING_WEEK";
                break;
            case R.id.rb_one_month:
                during = "DURING_MONTH";
                break;
            case R.id.rb_three_month:
                during = "DURING_3_MONTH";
                break;
            default:
                during = "DURING_MONTH";
                break;
        }
        return during;
    }
}
