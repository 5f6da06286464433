/*
 * Shows income figures in four text views and a line chart inside a scroll view, and opens a
 * detail screen when a row is clicked. Callers push values through the setters, which skip empty
 * strings and views that are not bound, so calls before injection or after reset change nothing on
 * screen. setIncomeCountContent also caches its argument in profitCount, and each click handler
 * sends that value with a type constant to PurseDetailedActivity. setLineChart styles the axes,
 * sets the left axis range from the given bounds and draws the data last.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghactivity.PurseDetailedActivity;
import com.dalmenix.application.ghbean.PurseDetailedType;
import com.dalmenix.application.ghcustomview.StateScrollView;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class MainPurseDetailedFragment extends GHFragment {

  @InjectView(R.id.tv_million_copies_of_income_content) TextView tvMillionCopiesOfIncomeContent;
  @InjectView(R.id.tv_income_count_content) TextView tvIncomeCountContent;
  @InjectView(R.id.tv_month_income_content) TextView tvMonthIncomeContent;
  @InjectView(R.id.tv_week_income_content) TextView tvWeekIncomeContent;
  @InjectView(R.id.sv_purse_detailed) StateScrollView svPurseDetailed;
  @InjectView(R.id.lc_day_variety) LineChart lcDayVariety;
  /**
   * Stored even when null or empty, and stays null until setIncomeCountContent is first called;
   * the click handlers send it as the "profit" extra.
   */
  private String profitCount;

  @Override public int layoutId() {
    return R.layout.fragment_main_purse_detailed;
  }

  @Override public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    svPurseDetailed.setOverScrollMode(View.OVER_SCROLL_NEVER);
  }

  /**
   * LineChar 设置
   * @param dataSet 每个点
   */
  public void setLineChart(LineData dataSet, double maxValue, double minValue) {
    // The chart field is null before injection or after reset, and then the whole chart setup is
    // skipped.
    if (lcDayVariety != null) {
      lcDayVariety.setNoDataTextDescription("没有获取到数据，请等待");
      // 不显示右侧y轴
      lcDayVariety.getAxisRight().setEnabled(false);
      // 不显示描述
      lcDayVariety.setDescription("");
      // 背景色
      lcDayVariety.setGridBackgroundColor(getResources().getColor(R.color.bg_ffffff));
      // 不可以交互
      lcDayVariety.setTouchEnabled(false);
      // 不可以缩放
      lcDayVariety.setScaleEnabled(false);
      lcDayVariety.setPinchZoom(false);

      // x轴样式
      XAxis xAxis = lcDayVariety.getXAxis();
      xAxis.setTextSize(8f);
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
      xAxis.setGridColor(getResources().getColor(R.color.line_c6c6c6));
      xAxis.setTextColor(getResources().getColor(R.color.text_c6c6c6));
      xAxis.setAxisLineColor(getResources().getColor(R.color.line_c6c6c6));
      // Skipping zero labels draws a label under every x entry.
      xAxis.setLabelsToSkip(0);

      // y轴的最小最大值显示
      YAxis leftAxis = lcDayVariety.getAxisLeft();
      // Equal bounds give a zero range, so a fixed range is used: a nonzero value such as 3 gives
      // an axis of 0 to 6, and both values being 0 gives 0 to 5.
      if (maxValue == minValue) {
        if (minValue != 0) {
          leftAxis.setAxisMinValue(0);
          leftAxis.setAxisMaxValue(((float)(maxValue + minValue)));
        } else {
          leftAxis.setAxisMinValue(0);
          leftAxis.setAxisMaxValue(5);
        }
      } else {
        // The minimum is minValue minus four thirds of the range, clamped at 0, and the maximum
        // adds a third of the range; for max 10.4 and min 10.1 the range 0.3 gives 9.7 to 10.5,
        // while max 4 and min 1 gives 1 minus 4, clamped to 0, up to 5.
        leftAxis.setAxisMinValue(
            ((float) (minValue - (((maxValue - minValue) / 3) * 4) > 0 ? minValue
                - (((maxValue - minValue) / 3) * 4) : 0)));
        leftAxis.setAxisMaxValue(((float) (maxValue + ((maxValue - minValue) / 3))));
      }
      // Forcing five labels spreads them evenly between the computed minimum and maximum.
      leftAxis.setLabelCount(5, true);
      // Without this the axis could start at zero and ignore the minimum computed above.
      leftAxis.setStartAtZero(false);
      leftAxis.setShowOnlyMinMax(false);
      // y轴的样式
      leftAxis.setGridColor(getResources().getColor(R.color.line_c6c6c6));
      leftAxis.setAxisLineColor(getResources().getColor(R.color.line_c6c6c6));
      leftAxis.setTextColor(getResources().getColor(R.color.text_c6c6c6));

      Legend l = lcDayVariety.getLegend();
      lcDayVariety.setEnabled(false);
      l.setTextColor(getResources().getColor(R.color.text_9b9b9b));
      l.setForm(Legend.LegendForm.LINE);
      l.setEnabled(false);
      // 数据绘制
      lcDayVariety.setData(dataSet);
    }
  }

  public void setMillionCopiesOfIncomeContent(String millionCopiesOfIncomeContent) {
    // An empty or null string leaves the previous text in place.
    if (StringUtils.isNotEmpty(millionCopiesOfIncomeContent) && tvMillionCopiesOfIncomeContent != null) {
      this.tvMillionCopiesOfIncomeContent.setText(millionCopiesOfIncomeContent);
    }
  }

  public void setIncomeCountContent(String incomeCountContent) {
    // The value is cached before the emptiness check, so an empty string still replaces
    // profitCount.
    profitCount = incomeCountContent;
    if (StringUtils.isNotEmpty(incomeCountContent) && tvIncomeCountContent != null) {
      this.tvIncomeCountContent.setText(incomeCountContent);
    }
  }

  public void setMonthIncomeContent(String monthIncomeContent) {
    if (StringUtils.isNotEmpty(monthIncomeContent) && tvMonthIncomeContent != null) {
      this.tvMonthIncomeContent.setText(monthIncomeContent);
    }
  }

  public void setWeekIncomeContent(String weekIncomeContent) {
    if (StringUtils.isNotEmpty(weekIncomeContent)&&tvWeekIncomeContent != null) {
      this.tvWeekIncomeContent.setText(weekIncomeContent);
    }
  }

  public StateScrollView getPurseDetailed() {
    return svPurseDetailed;
  }

  public void scrollTop() {
    if (svPurseDetailed != null) {
      // FOCUS_UP scrolls the view to its top edge.
      svPurseDetailed.fullScroll(View.FOCUS_UP);
    }
  }

  /**
   * 百万收益
   */
  @OnClick(R.id.rl_million_income) public void millionIncome(View view) {
    Bundle bundle = new Bundle();
    // The detail screen receives the cached income count and a type constant that tells it which
    // income view to show.
    bundle.putSerializable("profit", profitCount);
    bundle.putSerializable("type", PurseDetailedType.MILLIONINCMOETYPE);
    intent2Activity(PurseDetailedActivity.class, bundle);
  }

  /**
   * 累积收益
   */
  @OnClick({ R.id.rl_accumulation_income, R.id.rl_month_income, R.id.rl_week_income })
  public void accumulation(View view) {
    // Each row logs its own event key through GHAppUtils.UmengoOnClickEvent; an id not listed logs
    // nothing but still opens the screen.
    switch (view.getId()) {
      case R.id.rl_accumulation_income:
        GHAppUtils.UmengoOnClickEvent("view_wallet_total_profit");
        break;
      case R.id.rl_month_income:
        GHAppUtils.UmengoOnClickEvent("view_wallet_monthly_profit");
        break;
      case R.id.rl_week_income:
        GHAppUtils.UmengoOnClickEvent("view_wallet_weekly_profit");
        break;  
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable("profit", profitCount);
    // All three rows open the detail screen with the same accumulation type and differ only in the
    // event logged.
    bundle.putSerializable("type", PurseDetailedType.ACCUMULATIONINCMOETYPE);
    intent2Activity(PurseDetailedActivity.class, bundle);
  }

  /**
   * 7日收益
   */
  @OnClick(R.id.rl_day_variety) public void income(View view) {
    // This row logs its event before opening the detail screen with the seven-day type.
    GHAppUtils.UmengoOnClickEvent("view_wallet_annual_yield");
    Bundle bundle = new Bundle();
    bundle.putSerializable("profit", profitCount);
    bundle.putSerializable("type", PurseDetailedType.SEVENINCMOETYPE);
    intent2Activity(PurseDetailedActivity.class, bundle);
  }
}
