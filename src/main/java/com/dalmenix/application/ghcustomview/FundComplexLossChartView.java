/*
 * A RelativeLayout that draws one or two fund performance lines in a GHLineChart. Around the chart
 * it shows a legend row, a readout of the values at the touched point, two tabs for net value
 * versus rise-and-fall mode, and a radio group of time periods. It loads no data itself: tab and
 * period clicks report the current mode and period string through FundChartTagClickListener, and
 * the data arrives through setChartLineLegend and setLineData. Views are bound by ButterKnife on
 * construction and on each attach and cleared on detach. Touching the chart swaps the summary
 * views for the readout, which onValueSelected fills from the first two data sets.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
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

public class FundComplexLossChartView extends RelativeLayout implements OnChartValueSelectedListener, View.OnTouchListener {
    public static final String TYPE_RISE_FALL_TREND = "RISE_FALL_TREND";
    public static final String TYPE_NET_VALUE_TREND = "NET_VALUE_TREND";
    /**
     * True while the rise-and-fall tab is active. Only the tab handlers change it, and only when a
     * listener is set; each period change sends it so the listener keeps the same chart mode.
     */
    private boolean isLossGraph;

    /**
     * Package-private so the ViewInjector can assign them. They are null from onDetachedFromWindow
     * until the next attach binds them again.
     */
    View chartDescView;
    View chartSelectedView;
    GHLineChart lcChart;
    TextView scurrentFundNum;
    TextView shushenFundNameTxt;
    TextView shushenFundNum;
    TextView getScurrentFundNameTxt;
    View current_fund_maker;
    TextView chartDesTxt;
    TextView fundTimeTxt;
    View tab1View;
    View tab2View;
    View chartRg;
    View titleLine1View;
    RadioGroup chartLineView;
    TextView currentFundNameTxt;
    TextView current_fund_num;
    View hushenFundMakerView;
    TextView hushenFundNameTxt;
    TextView hushenFundNumTxt;
    View scurrent_fund_maker;
    View shushenFundMakerView;


    public FundComplexLossChartView(Context context) {
        super(context);
        init();
    }

    public FundComplexLossChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FundComplexLossChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init binds the fields when the view is made; this binds them again after a detach
        // cleared them, before initChartLine configures the chart.
        ButterKnife.inject(this, this);
        // Chart setup runs on every attach, so listeners and formatters are set again each time
        // while the chart's data is left as it was.
        initChartLine();
    }

    private void init() {
        // Inflates into this layout.
        inflate(getContext(), R.layout.view_fund_complex_loss_chart, this);
        ButterKnife.inject(this, this);
    }

    private void initChartLine() {
        lcChart.setDrawGridBackground(false);
        lcChart.setDescription("");// 描述
        lcChart.setNoDataTextDescription("暂时没有数据");
        lcChart.setHighlightEnabled(true);
        lcChart.setTouchEnabled(true);
        lcChart.setOnChartValueSelectedListener(this);
        lcChart.setOnTouchListener(this);

        // 允许拖动,禁止缩放
        lcChart.setDragEnabled(true);
        lcChart.setScaleEnabled(false);
        // 如果禁用,扩展可以在x轴和y轴分别完成
        lcChart.setPinchZoom(false);

        /***x轴***/
        XAxis xAxis = lcChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setAxisLineColor(Color.rgb(235, 235, 235));
        xAxis.setTextColor(Color.rgb(209, 208, 208));
        xAxis.setTextSize(8f);
        //设置x轴显示格式
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                // Month and three-month charts drop the first five characters of each label, so a
                // label starting with a yyyy- year shows without it. Half-year and year charts
                // keep the full label, and so does the since-founding button, which getFundDuring
                // reports as DURING_3_YEAR. The period is read on each call, so labels follow the
                // button checked at draw time.
                String temp = original;
                if (!FundComplexLossChartView.this.getFundDuring().equals("DURING_HALF_YEAR")
                        && !FundComplexLossChartView.this.getFundDuring().equals("DURING_YEAR")
                        && !FundComplexLossChartView.this.getFundDuring().equals("DURING_3_YEAR")) {
                    temp = original.substring(5);
                }

                return temp;
            }
        });

        /***左边y轴***/
        YAxis axisLeft = lcChart.getAxisLeft();
        axisLeft.removeAllLimitLines();
        axisLeft.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Data values are fractions, so 0.0123 becomes 1.23 and prints as 1.23％. The
                // scaling is done by hand because the fullwidth ％ is not DecimalFormat's percent
                // character and is copied as a literal suffix.
                float temp = value * 100;
                DecimalFormat df = new DecimalFormat("0.00％");
                return df.format(temp);
            }
        });
        axisLeft.setLabelCount(10, false);
        // The range fits the data instead of including zero, which keeps lines that stay entirely
        // above or below zero readable.
        axisLeft.setStartAtZero(false);
        axisLeft.setShowOnlyMinMax(false);
        axisLeft.setAxisLineWidth(0f);
        axisLeft.enableGridDashedLine(10, 10, 0);
        axisLeft.setGridColor(Color.rgb(235, 235, 235));
        axisLeft.setAxisLineColor(Color.rgb(235, 235, 235));
        axisLeft.setTextColor(Color.rgb(209, 208, 208));
        axisLeft.setTextSize(6f);

        /***右边y轴不显示***/
        YAxis axisRight = lcChart.getAxisRight();
        axisRight.setEnabled(false);

        Legend l = lcChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }

    /**
     * The second series' legend and value views are shown only when the data holds more than one
     * set; with a single set they are GONE so no empty row remains. Null data leaves visibility
     * unchanged.
     */
    private void setChartDescViewVisible(LineData lineData) {
        if (lineData == null) {
            return;
        }
        if (lineData.getDataSets().size() > 1) {
            hushenFundMakerView.setVisibility(View.VISIBLE);
            hushenFundNameTxt.setVisibility(View.VISIBLE);
            hushenFundNumTxt.setVisibility(View.VISIBLE);
            shushenFundNameTxt.setVisibility(View.VISIBLE);
            shushenFundNum.setVisibility(View.VISIBLE);
        } else {
            hushenFundMakerView.setVisibility(View.GONE);
            hushenFundNameTxt.setVisibility(View.GONE);
            hushenFundNumTxt.setVisibility(View.GONE);
            shushenFundNameTxt.setVisibility(View.GONE);
            shushenFundNum.setVisibility(View.GONE);
        }
    }

    private FundChartTagClickListener mListener;

    public void setFundChartTagListener(FundChartTagClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 显示底部基金时间
     */
    private void setChartDescribe(int index, String time, List<LineDataSet> lineDateSets) {
        // The first data set's value at the x index goes to scurrentFundNum and the second's to
        // shushenFundNum, each coloured by sign. Sets beyond the second are ignored, and a null
        // list leaves even the time text unchanged.
        if (lineDateSets != null) {
            fundTimeTxt.setText(time);
            if (lineDateSets.size() > 0) {
                scurrentFundNum.setText(formatYValue(lineDateSets.get(0).getYValForXIndex(index)));
                setRateTextColor(scurrentFundNum, lineDateSets.get(0).getYValForXIndex(index));
            }
            if (lineDateSets.size() > 1) {
                shushenFundNum.setText(formatYValue(lineDateSets.get(1).getYValForXIndex(index)));
                setRateTextColor(shushenFundNum, lineDateSets.get(1).getYValForXIndex(index));
            }
        }
    }

    private void setRateTextColor(TextView textView, float rate) {
        // Zero counts as a gain and gets text_da5162; only negative rates get text_55a556.
        if (rate >= 0) {
            textView.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_da5162));
        } else {
            textView.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_55a556));
        }
    }

    //将float类型的y轴的值格式话
    private String formatYValue(float data) {
        float temp = data * 100;
        DecimalFormat df = new DecimalFormat("0.00％");
        // The plus sign is added only above zero: 0.0123 gives +1.23％, -0.005 gives -0.50％ through
        // DecimalFormat's own minus, and 0 gives 0.00％. A gain of 0.00001 scales to 0.001, still
        // above zero, so it prints +0.00％.
        if (temp > 0) {
            return "+" + df.format(temp);
        } else {
            return df.format(temp);
        }
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        int xIndex = e.getXIndex();
        String time = lcChart.getXValue(xIndex);
        // The x label is parsed as ISO 8601 and rewritten as yyyy-MM-dd; if that throws, the raw
        // label is shown instead.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            time = sdf.format(GHStringUtils.getDateForISO8601(time));
        } catch (Exception e1) {
        }
        setChartDescribe(xIndex, time, lcChart.getLineData().getDataSets());
    }

    @Override
    public void onNothingSelected() {
    }


    public void clickNetValueTrend(View view) {
        // The indicator swap always happens, but the mode flag and callback change only when a
        // listener is set.
        tab1View.setVisibility(View.VISIBLE);
        tab2View.setVisibility(View.GONE);
        if (mListener != null) {
            isLossGraph = false;
            mListener.getFundChartTagChange(false, getFundDuring());
        }
    }

    public void clickRiseAndFallTrend(View view) {
        tab1View.setVisibility(View.GONE);
        tab2View.setVisibility(View.VISIBLE);
        if (mListener != null) {
            isLossGraph = true;
            mListener.getFundChartTagChange(true, getFundDuring());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touch handling applies only once the chart has data. The result comes from this layout's
        // onTouchEvent, and when it is false the chart's own onTouchEvent still runs, so dragging
        // and highlighting keep working.
        boolean enableGesture = lcChart.getLineData() != null;
        if (enableGesture) {
            int action = event.getAction();
            switch (action) {
                // Pressing hides the summary row and description and shows the readout; lifting or
                // cancelling restores them and turns highlighting off, so the readout shows only
                // while a finger is down.
                case MotionEvent.ACTION_DOWN:
                    lcChart.setHighlightEnabled(true);
                    chartDescView.setVisibility(View.GONE);
                    chartSelectedView.setVisibility(View.VISIBLE);
                    chartDesTxt.setVisibility(View.GONE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    lcChart.setHighlightEnabled(true);
                    return super.onTouchEvent(event);

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    chartDescView.setVisibility(View.VISIBLE);
                    chartSelectedView.setVisibility(View.GONE);
                    lcChart.setHighlightEnabled(false);
                    chartDesTxt.setVisibility(View.VISIBLE);
                    break;

                // Other actions, including multi-touch pointer actions whose getAction value
                // carries pointer bits, turn highlighting off.
                default:
                    lcChart.setHighlightEnabled(false);
                    return super.onTouchEvent(event);
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 返回基金走势的周期
     */
    private String getFundDuring() {
        // Anything unmatched, including rb_since_found and no checked button, returns
        // DURING_3_YEAR.
        switch (chartLineView.getCheckedRadioButtonId()) {
            case R.id.rb_one_month:
                return "DURING_MONTH";
            case R.id.rb_three_month:
                return "DURING_3_MONTH";
            case R.id.rb_six_month:
                return "DURING_HALF_YEAR";
            case R.id.rb_one_year:
                return "DURING_YEAR";
            default:
                return "DURING_3_YEAR";
        }
    }

    public void changeFundChartDuring(View view) {
        if (mListener != null) {
            // The clicked view is unused. A radio button updates its checked state before its
            // click listener runs, so the group already reflects the new period, and the mode flag
            // is sent unchanged.
            mListener.getFundChartTagChange(isLossGraph, getFundDuring());
        }
    }

    public void setChartLineLegend(ArrayList<LegendBean> list) {
        // Touch state is reset first, even when list is null. Entry 0 fills both rows of the first
        // series and entry 1 those of the second. color must be a string Color.parseColor accepts,
        // or it throws IllegalArgumentException, while priceColor is used directly as a colour
        // int.
        lcChart.setHighlightEnabled(false);
        chartDesTxt.setVisibility(View.VISIBLE);
        chartSelectedView.setVisibility(View.GONE);
        if (list == null) {
            return;
        }
        if (list.size() > 0) {
            current_fund_maker.setBackgroundColor(Color.parseColor(list.get(0).color));
            scurrent_fund_maker.setBackgroundColor(Color.parseColor(list.get(0).color));
            currentFundNameTxt.setText(list.get(0).name);
            getScurrentFundNameTxt.setText(list.get(0).name);
            current_fund_num.setText(list.get(0).price);
            current_fund_num.setTextColor(list.get(0).priceColor);
        }
        if (list.size() > 1) {
            hushenFundMakerView.setBackgroundColor(Color.parseColor(list.get(1).color));
            shushenFundMakerView.setBackgroundColor(Color.parseColor(list.get(1).color));
            hushenFundNameTxt.setText(list.get(1).name);
            shushenFundNameTxt.setText(list.get(1).name);
            hushenFundNumTxt.setText(list.get(1).price);
            hushenFundNumTxt.setTextColor(list.get(1).priceColor);
        }
    }

    public void setLineData(LineData data) {
        lcChart.setHighlightEnabled(false);
        YAxis axisLeft = lcChart.getAxisLeft();
        axisLeft.removeAllLimitLines();
        axisLeft.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                float temp = value * 100;
                DecimalFormat df = new DecimalFormat("0.00％");
                return df.format(temp);
            }
        });
        // The tab and period rows are shown even when data is null, and null data leaves the
        // previous data in the chart.
        chartRg.setVisibility(View.VISIBLE);
        titleLine1View.setVisibility(View.VISIBLE);
        chartLineView.setVisibility(View.VISIBLE);
        setChartDescViewVisible(data);
        if (data != null) {
            lcChart.resetTracking();
            lcChart.setData(data);
            lcChart.invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // onAttachedToWindow binds the fields again, so calls that use them must wait for the next
        // attach.
        ButterKnife.reset(this);
    }

    /**
     * isLossGraph is true for the rise-and-fall tab, and during is one of the period strings from
     * getFundDuring.
     */
    public interface FundChartTagClickListener {
        void getFundChartTagChange(boolean isLossGraph, String during);
    }
}
