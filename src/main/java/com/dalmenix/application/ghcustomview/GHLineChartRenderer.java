/*
 * Draws line charts like the default renderer, except that circles appear only at x indices marked
 * through setCirclePoints, each in its own colour if one is given. The marks live in static
 * fields, so one call affects every chart that uses this renderer until the next call.
 * setCirclePoints swaps both collections under the class lock. drawCircles takes both references
 * under the same lock, then walks each visible data set and draws only the entries that are marked
 * and inside the view port.
 */
package com.dalmenix.application.ghcustomview;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 折线图的绘制：与默认相同，只是圆点只画在买入、卖出等标记日（x下标）上，颜色按标记日各自指定。
 * 标记日由presenter在取到数据后用setCirclePoints设定，对所有GHLineChart共用，直到下次设定
 */
public class GHLineChartRenderer extends LineChartRenderer {

    /**
     * 需要画圆点的x下标
     */
    private static List<Integer> circlePoints = new ArrayList<>();
    /**
     * x下标对应的圆点颜色
     */
    private static Map<Integer, Integer> circleColors = new HashMap<>();

    public GHLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * 设置标记日及其圆点颜色；null 视为没有标记日
     */
    public static synchronized void setCirclePoints(List<Integer> points, Map<Integer, Integer> colors) {
        // Copies the arguments so later changes by the caller cannot reach drawing. Both fields
        // are replaced together inside the lock.
        circlePoints = points == null ? new ArrayList<Integer>() : new ArrayList<>(points);
        circleColors = colors == null ? new HashMap<Integer, Integer>() : new HashMap<>(colors);
    }

    /**
     * Only data sets with circles turned on get them, and only at the marked x indices. A marked
     * day without a colour of its own takes the data set's circle colour.
     */
    @Override
    protected void drawCircles(Canvas c) {
        LineData lineData = mChart.getLineData();
        List<Integer> points;
        Map<Integer, Integer> colors;
        // Both references are taken under the lock so a draw sees the pair from one
        // setCirclePoints call. The copies are never changed after assignment, so they are used
        // outside the lock.
        synchronized (GHLineChartRenderer.class) {
            points = circlePoints;
            colors = circleColors;
        }
        // With no marked days nothing is drawn, even for data sets that have circles turned on.
        if (lineData == null || points.isEmpty()) {
            return;
        }
        // FILL makes each circle solid.
        mRenderPaint.setStyle(Paint.Style.FILL);
        float phaseY = mAnimator.getPhaseY();
        for (LineDataSet dataSet : lineData.getDataSets()) {
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            int count = visibleCount(dataSet);
            for (int j = 0; j < count; j++) {
                Entry e = dataSet.getEntryForIndex(j);
                // Entries that are missing, hold NaN, or sit at an unmarked x index get no circle.
                if (e == null || Float.isNaN(e.getVal()) || !points.contains(e.getXIndex())) {
                    continue;
                }
                mCirclesBuffer[0] = e.getXIndex();
                // The value is scaled by the animation phase; for example, a value of 10 at phase
                // 0.5 is placed at 5 during the entry animation.
                mCirclesBuffer[1] = e.getVal() * phaseY;
                // Turns the x index and value into pixel coordinates in place within the buffer.
                trans.pointValuesToPixel(mCirclesBuffer);
                // Circles whose centre falls outside the content area are skipped.
                if (!mViewPortHandler.isInBoundsLeft(mCirclesBuffer[0]) || !mViewPortHandler.isInBoundsRight(mCirclesBuffer[0])
                        || !mViewPortHandler.isInBoundsY(mCirclesBuffer[1])) {
                    continue;
                }
                Integer color = colors.get(e.getXIndex());
                // Example: marks {3, 7} with colours {3: red} draw index 3 red and index 7 in the
                // data set's own circle colour for that entry.
                mRenderPaint.setColor(color != null ? color : dataSet.getCircleColor(j));
                c.drawCircle(mCirclesBuffer[0], mCirclesBuffer[1], dataSet.getCircleSize(), mRenderPaint);
            }
        }
    }
}
