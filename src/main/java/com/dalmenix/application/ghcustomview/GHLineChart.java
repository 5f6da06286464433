/*
 * A LineChart whose renderer is swapped for GHLineChartRenderer during setup, so circles are drawn
 * only on marked days and all other behaviour stays that of LineChart.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 走势折线图：与LineChart相同，圆点只画在标记日上（见GHLineChartRenderer）
 */
public class GHLineChart extends LineChart {

    public GHLineChart(Context context) {
        super(context);
    }

    public GHLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GHLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Placed after super.init so it overwrites whatever renderer the base setup assigned.
        mRenderer = new GHLineChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
