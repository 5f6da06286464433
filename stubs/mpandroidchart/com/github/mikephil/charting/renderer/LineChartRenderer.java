/*
 * Ignores cubic and filled settings and draws straight onto the canvas it is given;
 * MPAndroidChart's renderer honours both settings and first draws the lines into a bitmap of its
 * own.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x's LineChartRenderer: draws each visible line as straight
 * segments, the circles on its points, the value texts and the
 * highlight cross. Lines are drawn up to the animator's x phase.
 */
public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;
    protected float[] mCirclesBuffer = new float[2];

    private final DecimalFormat mDefaultValueFormat = new DecimalFormat("###,###,##0.0");

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    /**
     * Empty here; MPAndroidChart allocates a line and a circle buffer for each data set, which
     * this stub does without by mapping each entry in place.
     */
    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (LineDataSet set : lineData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    /** The number of entries drawn at the current x phase. */
    protected int visibleCount(LineDataSet dataSet) {
        float phaseX = Math.max(0f, Math.min(1f, mAnimator.getPhaseX()));
        return (int) Math.ceil(dataSet.getEntryCount() * phaseX);
    }

    protected void drawDataSet(Canvas c, LineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        int count = visibleCount(dataSet);
        if (count < 1) {
            return;
        }
        float phaseY = mAnimator.getPhaseY();
        Path line = new Path();
        float[] pt = new float[2];
        boolean started = false;
        for (int j = 0; j < count; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            if (e == null || Float.isNaN(e.getVal())) {
                continue;
            }
            pt[0] = e.getXIndex();
            pt[1] = e.getVal() * phaseY;
            trans.pointValuesToPixel(pt);
            if (!started) {
                line.moveTo(pt[0], pt[1]);
                started = true;
            } else {
                line.lineTo(pt[0], pt[1]);
            }
        }
        if (!started) {
            return;
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setColor(dataSet.getColor());
        c.drawPath(line, mRenderPaint);
    }

    @Override
    public void drawValues(Canvas c) {
        LineData lineData = mChart.getLineData();
        // The limit is not scaled by zoom here, since this stub's viewport has no scale;
        // MPAndroidChart compares against the max visible count times the x scale.
        if (lineData == null || lineData.getYValCount() >= mChart.getMaxVisibleCount()) {
            return;
        }
        List<LineDataSet> dataSets = lineData.getDataSets();
        for (int i = 0; i < dataSets.size(); i++) {
            LineDataSet dataSet = dataSets.get(i);
            if (!dataSet.isVisible() || !dataSet.isDrawValuesEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            mValuePaint.setTextSize(dataSet.getValueTextSize());
            mValuePaint.setColor(dataSet.getValueTextColor());
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            int offset = (int) (dataSet.getCircleSize() * 1.75f);
            if (!dataSet.isDrawCirclesEnabled()) {
                offset = offset / 2;
            }
            ValueFormatter formatter = dataSet.getValueFormatter();
            int count = visibleCount(dataSet);
            for (int j = 0; j < count; j++) {
                Entry e = dataSet.getEntryForIndex(j);
                if (e == null || Float.isNaN(e.getVal())) {
                    continue;
                }
                mCirclesBuffer[0] = e.getXIndex();
                mCirclesBuffer[1] = e.getVal() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(mCirclesBuffer);
                if (!mViewPortHandler.isInBoundsRight(mCirclesBuffer[0])) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(mCirclesBuffer[0]) || !mViewPortHandler.isInBoundsY(mCirclesBuffer[1])) {
                    continue;
                }
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getVal(), e, i, mViewPortHandler)
                        : mDefaultValueFormat.format(e.getVal());
                c.drawText(text, mCirclesBuffer[0], mCirclesBuffer[1] - offset, mValuePaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        float phaseY = mAnimator.getPhaseY();
        for (LineDataSet dataSet : lineData.getDataSets()) {
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            float halfsize = dataSet.getCircleSize() / 2f;
            int count = visibleCount(dataSet);
            for (int j = 0; j < count; j++) {
                Entry e = dataSet.getEntryForIndex(j);
                if (e == null || Float.isNaN(e.getVal())) {
                    continue;
                }
                mCirclesBuffer[0] = e.getXIndex();
                mCirclesBuffer[1] = e.getVal() * phaseY;
                trans.pointValuesToPixel(mCirclesBuffer);
                if (!mViewPortHandler.isInBoundsRight(mCirclesBuffer[0])) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(mCirclesBuffer[0]) || !mViewPortHandler.isInBoundsY(mCirclesBuffer[1])) {
                    continue;
                }
                int circleColor = dataSet.getCircleColor(j);
                mRenderPaint.setColor(circleColor);
                c.drawCircle(mCirclesBuffer[0], mCirclesBuffer[1], dataSet.getCircleSize(), mRenderPaint);
                if (dataSet.isDrawCircleHoleEnabled() && circleColor != mCirclePaintInner.getColor()) {
                    c.drawCircle(mCirclesBuffer[0], mCirclesBuffer[1], halfsize, mCirclePaintInner);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || indices == null) {
            return;
        }
        // Highlights are not checked against the animator's x phase here, so one beyond the drawn
        // part of the line still draws; MPAndroidChart skips it.
        for (Highlight h : indices) {
            LineDataSet set = lineData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            float y = set.getYValForXIndex(h.getXIndex());
            if (Float.isNaN(y)) {
                continue;
            }
            float[] pts = new float[]{h.getXIndex(), y * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
            // No dash effect is set on this paint, unlike MPAndroidChart, which applies the data
            // set's highlight dash effect.
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mHighlightPaint);
            }
        }
    }
}
