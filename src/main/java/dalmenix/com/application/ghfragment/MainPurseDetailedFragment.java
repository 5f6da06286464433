/*
 * Shows detailed wallet earnings. Caller code pushes figures into four income text views and a
 * line chart through the setters, and taps on the rows open PurseDetailedActivity.
 * setIncomeCountContent also stores its text in profitCount, which each row handler passes on as
 * the profit extra together with a PurseDetailedType. The setters and scrollTop check for a null
 * view, so calls made while views are not injected are dropped instead of failing.
 */
package dalmenix.com.application.ghfragment;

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
import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.PurseDetailedActivity;
import dalmenix.com.application.ghbean.PurseDetailedType;
import dalmenix.com.application.ghcustomview.StateScrollView;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.framework.mvp.fragment.GHFragment;

import org.apache.commons.lang.StringUtils;

/**
 * Function:钱包资产明细界面
 */
public class MainPurseDetailedFragment extends GHFragment {

    @InjectView(R.id.tv_million_copies_of_income_content)
    TextView tvMillionCopiesOfIncomeContent;

    @InjectView(R.id.tv_income_count_content)
    TextView tvIncomeCountContent;

    @InjectView(R.id.tv_month_income_content)
    TextView tvMonthIncomeContent;

    @InjectView(R.id.tv_week_income_content)
    TextView tvWeekIncomeContent;

    @InjectView(R.id.sv_purse_detailed)
    StateScrollView svPurseDetailed;

    /**
     * Last value given to setIncomeCountContent, stored even when it is null or empty. It stays
     * null until that setter runs, and in that case null is what the row handlers put in the
     * bundle.
     */
    private String profitCount;

    @InjectView(R.id.lc_day_variety)
    LineChart lcDayVariety;

    @Override
    public int layoutId() {
        return R.layout.fragment_main_purse_detailed;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Turns off the overscroll edge effect on the scroll view.
        svPurseDetailed.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 设置显示曲线图表
     */

    public void setLineChart(LineData lineData, double max, double min) {

        // Nothing happens when the chart is not injected. Otherwise the chart is restyled on every
        // call before the new data is set, with touch, scaling and pinch zoom all off, so it only
        // displays data.
        if (lcDayVariety != null) {
            lcDayVariety.setNoDataTextDescription("没有获取到数据，请等待");
            lcDayVariety.getAxisRight().setEnabled(false);
            lcDayVariety.setDescription("");
            lcDayVariety.setGridBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
            lcDayVariety.setTouchEnabled(false);
            lcDayVariety.setScaleEnabled(false);
            lcDayVariety.setPinchZoom(false);

            //设置x轴
            XAxis xl = lcDayVariety.getXAxis();
            xl.setTextSize(8f);
            xl.setPosition(XAxis.XAxisPosition.BOTTOM);
            xl.setGridColor(getResources().getColor(R.color.line_gray_c6c6c6));
            xl.setTextColor(getResources().getColor(R.color.text_gray_c6c6c6));
            xl.setAxisLineColor(getResources().getColor(R.color.line_gray_c6c6c6));
            // A skip count of 0 draws every x label instead of thinning them out.
            xl.setLabelsToSkip(0);

            //设置Y轴
            YAxis leftAxis = lcDayVariety.getAxisLeft();
            // The lower bound sits four thirds of the data span below min, clamped to 0 if that
            // would be negative, and the upper bound sits a third of the span above max. For max
            // 4.5 and min 3.9, the span 0.6 gives bounds of 3.1 and 4.7. For max 4 and min 1, the
            // lower value 1 - 4 is negative, so the axis runs from 0 to 5.
            leftAxis.setAxisMinValue((float) ((min - (max - min) / 3f * 4f > 0) ? min - (max - min) / 3f * 4f : 0));
            leftAxis.setAxisMaxValue((float) (max + (max - min) / 3f));
            // Forces five evenly spread labels between those bounds. setStartAtZero(false) stops
            // the chart from pulling the bottom down to zero by itself, so the computed minimum
            // holds.
            leftAxis.setLabelCount(5, true);
            leftAxis.setStartAtZero(false);
            leftAxis.setShowOnlyMinMax(false);
            leftAxis.setGridColor(getResources().getColor(R.color.line_gray_c6c6c6));
            leftAxis.setAxisLineColor(getResources().getColor(R.color.line_gray_c6c6c6));
            leftAxis.setTextColor(getResources().getColor(R.color.text_gray_c6c6c6));

            // The legend is styled here but disabled below, so it is not drawn.
            Legend legend = lcDayVariety.getLegend();
            lcDayVariety.setEnabled(false);
            legend.setTextColor(getResources().getColor(R.color.text_gray_9b9b9b));
            legend.setForm(Legend.LegendForm.LINE);
            legend.setEnabled(false);
            // The data is set last, after all axis and style settings are in place.
            lcDayVariety.setData(lineData);
        }
    }

    /**
     * Empty or null text leaves the previous value on screen instead of clearing it. The month and
     * week setters below follow the same rule.
     */
    public void setMillionCopiesOfIncomeContent(String millionCopiesOfIncomeContent) {
        if (StringUtils.isNotEmpty(millionCopiesOfIncomeContent) && tvMillionCopiesOfIncomeContent != null) {
            tvMillionCopiesOfIncomeContent.setText(millionCopiesOfIncomeContent);
        }
    }

    /**
     * The raw value is stored before the empty check, so profitCount follows even empty or null
     * input while the view keeps its old text.
     */
    public void setIncomeCountContent(String tvIncomeCountContent) {
        profitCount = tvIncomeCountContent;
        if (StringUtils.isNotEmpty(tvIncomeCountContent) && this.tvIncomeCountContent != null) {
            this.tvIncomeCountContent.setText(tvIncomeCountContent);
        }
    }

    /**
     * 月收益
     */
    public void setMonthIncomeContent(String tvMonthIncomeContent) {
        if (StringUtils.isNotEmpty(tvMonthIncomeContent) && this.tvMonthIncomeContent != null) {
            this.tvMonthIncomeContent.setText(tvMonthIncomeContent);
        }
    }

    /**
     * 周收益
     */
    public void setWeekIncomeContent(String tvWeekIncomeContent) {
        if (StringUtils.isNotEmpty(tvWeekIncomeContent) && this.tvWeekIncomeContent != null) {
            this.tvWeekIncomeContent.setText(tvWeekIncomeContent);
        }
    }

    /**
     * Returns null while the views are not injected.
     */
    public StateScrollView getPurseDetailed() {
        return svPurseDetailed;
    }

    /**
     * 置顶
     */
    public void scrollTop() {
        // fullScroll with FOCUS_UP moves to the top of the content.
        if (svPurseDetailed != null) {
            svPurseDetailed.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * 百万日均
     */
    @OnClick(R.id.rl_million_income)
    public void millionIncome(View view) {
        // Opens the detail screen in the million-income mode. Unlike the other row handlers, it
        // reports no click event.
        Bundle bundle = new Bundle();
        bundle.putSerializable("profit", profitCount);
        bundle.putSerializable("type", PurseDetailedType.MILLIONINCMOETYPE);
        intent2Activity(PurseDetailedActivity.class, bundle);
    }

    /**
     * 累计收益
     */
    @OnClick({R.id.rl_accumulation_income, R.id.rl_month_income, R.id.rl_week_income})
    public void accumulation(View view) {
        // Each of the three ids reports its own named click event, and any other id reports
        // nothing. Every path then opens the same accumulated-income mode.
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
        bundle.putSerializable("type", PurseDetailedType.ACCUMULATIONINCMOETYPE);
        intent2Activity(PurseDetailedActivity.class, bundle);
    }

    /**
     * 七日年化
     */
    @OnClick(R.id.rl_day_variety)
    public void income(View view) {
        // Reports the click, then opens the detail screen in the seven-day mode with the same
        // profit extra.
        GHAppUtils.UmengoOnClickEvent("view_wallet_annual_yield");
        Bundle bundle = new Bundle();
        bundle.putSerializable("profit", profitCount);
        bundle.putSerializable("type", PurseDetailedType.SEVENINCMOETYPE);
        intent2Activity(PurseDetailedActivity.class, bundle);
    }
}
