/*
 * Draws a line chart without the real library: setData stores the LineData, and each onDraw
 * computes both y axes with computeAxis, sizes the content area from label widths and heights,
 * sets up both transformers, then draws the grid, the data through mRenderer, any highlight, the
 * labels, the legend and the description in that order. A touch is mapped through the left
 * transformer to an x index and is passed on through highlightValue.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x's LineChart (with what it had from Chart and BarLineChartBase):
 * draws LineData over string x labels with a left/right y axis, grid, legend and description; the
 * line itself is drawn by mRenderer (a LineChartRenderer unless a subclass's init() sets another).
 * A touch (when enabled) highlights the nearest x index and tells the OnChartValueSelectedListener.
 * There is no zooming or scrolling.
 */
public class LineChart extends View implements LineDataProvider {
    protected LineData mData;
    protected boolean mDataNotSet = true;

    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected DataRenderer mRenderer;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;

    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Legend mLegend;

    protected String mDescription = "Description";
    protected String mNoDataText = "No chart data available.";
    protected String mNoDataTextDescription;

    protected boolean mHighlightEnabled = true;
    protected boolean mTouchEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDrawGridBackground = true;
    protected int mMaxVisibleCount = 100;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;

    protected Paint mGridBackgroundPaint;
    protected Paint mInfoPaint;
    protected Paint mDescPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mLinePaint;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Sets up the parts; a subclass may replace mRenderer after calling super.init(). */
    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLegend = new Legend();
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);

        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDescPaint.setColor(Color.BLACK);
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        mDescPaint.setTextSize(Utils.convertDpToPixel(9f));
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    // ------------------------------------------------------------------ data

    public void setData(LineData data) {
        if (data == null) {
            return;
        }
        mData = data;
        mDataNotSet = false;
        mIndicesToHighlight = null;
        invalidate();
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public String getXValue(int index) {
        if (mData == null || index < 0 || index >= mData.getXValCount()) {
            return null;
        }
        return mData.getXVals().get(index);
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    @Override
    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    // ------------------------------------------------------------------ settings

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(String desc) {
        mDescription = desc == null ? "" : desc;
    }

    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
        invalidate();
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * In MPAndroidChart this lets a zoomed chart be panned by dragging; this stub never pans, and
     * the flag only decides whether onTouchEvent asks the parent view not to intercept the touch.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /**
     * Only the flags are stored; unlike MPAndroidChart, where this turns scaling by touch on or
     * off, nothing in this stub reads them.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    /**
     * Stored but never read here, unlike MPAndroidChart, where it lets a pinch scale both axes
     * together.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    // ------------------------------------------------------------------ highlight

    /** Drops any highlight left by an earlier touch. */
    public void resetTracking() {
        mIndicesToHighlight = null;
    }

    public boolean valuesToHighlight() {
        return mHighlightEnabled && mIndicesToHighlight != null && mIndicesToHighlight.length > 0;
    }

    /** Highlights a value (null for none) and, if asked, tells the listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null) {
            LineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            if (set != null) {
                e = set.getEntryForXIndex(high.getXIndex());
                if (e != null && e.getXIndex() != high.getXIndex()) {
                    e = null;
                }
            }
        }
        if (e == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{high};
        }
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high.getDataSetIndex(), high);
            }
        }
        invalidate();
    }

    /** The highlight for a touch point: the nearest x index, on the line nearest in y. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getXValCount() == 0) {
            return null;
        }
        float[] pts = new float[]{x, y};
        mLeftAxisTransformer.pixelsToValue(pts);
        int xIndex = Math.round(pts[0]);
        xIndex = Math.max(0, Math.min(mData.getXValCount() - 1, xIndex));
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            float val = set.getYValForXIndex(xIndex);
            if (Float.isNaN(val)) {
                continue;
            }
            float[] p = new float[]{xIndex, val};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
            float d = Math.abs(p[1] - y);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!mTouchEnabled || mDataNotSet || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mHighlightEnabled) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h == null || mIndicesToHighlight == null || !h.equalTo(mIndicesToHighlight[0])) {
                        highlightValue(h, true);
                    }
                }
                if (getParent() != null && mDragEnabled) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            default:
                return true;
        }
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    private static String longest(YAxis axis) {
        String longest = "";
        for (int i = 0; i < axis.mEntries.length; i++) {
            String s = axis.getFormattedLabel(i);
            if (s.length() > longest.length()) {
                longest = s;
            }
        }
        return longest;
    }

    /** Works out the value range and label values of a y axis from the data. */
    protected void computeAxis(YAxis axis) {
        float min;
        float max;
        if (axis.isAxisMinCustom()) {
            min = axis.mAxisMinimum;
        } else {
            min = Float.MAX_VALUE;
        }
        if (axis.isAxisMaxCustom()) {
            max = axis.mAxisMaximum;
        } else {
            max = -Float.MAX_VALUE;
        }
        if (!axis.isAxisMinCustom() || !axis.isAxisMaxCustom()) {
            float dataMin = Float.MAX_VALUE;
            float dataMax = -Float.MAX_VALUE;
            for (LineDataSet set : mData.getDataSets()) {
                if (set.getAxisDependency() != axis.getAxisDependency() || set.getEntryCount() == 0) {
                    continue;
                }
                set.calcMinMax();
                dataMin = Math.min(dataMin, set.getYMin());
                dataMax = Math.max(dataMax, set.getYMax());
            }
            if (dataMin == Float.MAX_VALUE) {
                dataMin = 0f;
                dataMax = 0f;
            }
            if (axis.isStartAtZeroEnabled()) {
                dataMin = Math.min(0f, dataMin);
                dataMax = Math.max(0f, dataMax);
            }
            float range = Math.abs(dataMax - dataMin);
            if (range == 0f) {
                dataMax = dataMax + 1f;
                if (!axis.isStartAtZeroEnabled()) {
                    dataMin = dataMin - 1f;
                }
                range = Math.abs(dataMax - dataMin);
            }
            if (!axis.isAxisMinCustom()) {
                min = (axis.isStartAtZeroEnabled() && dataMin >= 0f) ? 0f : dataMin - range / 100f * axis.getSpaceBottom();
            }
            if (!axis.isAxisMaxCustom()) {
                max = dataMax + range / 100f * axis.getSpaceTop();
            }
        }
        if (max <= min) {
            max = min + 1f;
        }
        axis.mAxisMinimum = min;
        axis.mAxisMaximum = max;
        axis.mAxisRange = max - min;

        int labelCount = axis.getLabelCount();
        double range = max - min;
        if (axis.isShowOnlyMinMaxEnabled()) {
            axis.mEntries = new float[]{min, max};
            axis.mDecimals = Math.max(0, Utils.getDecimals((float) range));
        } else if (axis.isForceLabelsEnabled()) {
            float step = (float) range / (labelCount - 1);
            axis.mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                axis.mEntries[i] = min + step * i;
            }
            axis.mDecimals = Math.max(0, Utils.getDecimals(step));
        } else {
            double interval = Utils.roundToNextSignificant(range / labelCount);
            if (interval <= 0) {
                interval = 1;
            }
            double intervalMagnitude = Math.pow(10, (int) Math.log10(interval));
            int intervalSigDigit = (int) (interval / intervalMagnitude);
            if (intervalSigDigit > 5) {
                interval = Math.floor(10 * intervalMagnitude);
            }
            double first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            int n = 0;
            for (double f = first; f <= last + interval / 1000; f += interval) {
                n++;
            }
            axis.mEntries = new float[n];
            double f = first;
            for (int i = 0; i < n; i++, f += interval) {
                axis.mEntries[i] = (float) (f == 0.0 ? 0.0 : f);
            }
            axis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        }
        axis.mEntryCount = axis.mEntries.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataNotSet || mData == null) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            if (!TextUtils.isEmpty(mNoDataTextDescription)) {
                float textOffset = -mInfoPaint.ascent() + mInfoPaint.descent();
                canvas.drawText(mNoDataTextDescription, getWidth() / 2f, getHeight() / 2f + textOffset, mInfoPaint);
            }
            return;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());

        // y ranges and offsets for the labels
        if (mAxisLeft.isEnabled()) {
            computeAxis(mAxisLeft);
        }
        if (mAxisRight.isEnabled()) {
            computeAxis(mAxisRight);
        }
        float pad = Utils.convertDpToPixel(10f);
        float offsetLeft = pad;
        float offsetRight = pad;
        float offsetTop = pad;
        float offsetBottom = pad;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mAxisLeft.getTextSize());
            offsetLeft += Utils.calcTextWidth(mAxisLabelPaint, longest(mAxisLeft)) + mAxisLeft.getXOffset() * 2;
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mAxisRight.getTextSize());
            offsetRight += Utils.calcTextWidth(mAxisLabelPaint, longest(mAxisRight)) + mAxisRight.getXOffset() * 2;
        }
        float xLabelHeight = 0f;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            xLabelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q") + mXAxis.getYOffset() * 2;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                offsetBottom += xLabelHeight;
            }
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                offsetTop += xLabelHeight;
            }
        }
        if (mLegend.isEnabled()) {
            mAxisLabelPaint.setTextSize(mLegend.getTextSize());
            offsetBottom += Utils.calcTextHeight(mAxisLabelPaint, "Q") + pad;
        }
        mViewPortHandler.restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);

        float deltaX = Math.max(1, mData.getXValCount() - 1);
        mLeftAxisTransformer.prepareMatrixValuePx(0f, deltaX, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(0f, deltaX, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);

        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        drawXAxisGridAndLine(canvas);
        drawYAxisGridAndLine(canvas, mAxisLeft, mLeftAxisTransformer, mViewPortHandler.contentLeft());
        drawYAxisGridAndLine(canvas, mAxisRight, mRightAxisTransformer, mViewPortHandler.contentRight());

        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawExtras(canvas);

        drawXAxisLabels(canvas);
        drawYAxisLabels(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxisLabels(canvas, mAxisRight, mRightAxisTransformer, false);
        mRenderer.drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private void drawYAxisGridAndLine(Canvas c, YAxis axis, Transformer trans, float lineX) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(axis.getGridColor());
            mLinePaint.setStrokeWidth(axis.getGridLineWidth());
            mLinePaint.setPathEffect(axis.getGridDashPathEffect());
            float[] p = new float[2];
            for (float v : axis.mEntries) {
                p[0] = 0f;
                p[1] = v;
                trans.pointValuesToPixel(p);
                c.drawLine(mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], mLinePaint);
            }
            mLinePaint.setPathEffect(null);
        }
        if (axis.isDrawAxisLineEnabled() && axis.getAxisLineWidth() > 0) {
            mLinePaint.setColor(axis.getAxisLineColor());
            mLinePaint.setStrokeWidth(axis.getAxisLineWidth());
            c.drawLine(lineX, mViewPortHandler.contentTop(), lineX, mViewPortHandler.contentBottom(), mLinePaint);
        }
    }

    private void drawYAxisLabels(Canvas c, YAxis axis, Transformer trans, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? mViewPortHandler.contentLeft() - axis.getXOffset() : mViewPortHandler.contentRight() + axis.getXOffset();
        float half = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f;
        float[] p = new float[2];
        for (int i = 0; i < axis.mEntries.length; i++) {
            p[0] = 0f;
            p[1] = axis.mEntries[i];
            trans.pointValuesToPixel(p);
            c.drawText(axis.getFormattedLabel(i), x, p[1] + half, mAxisLabelPaint);
        }
    }

    private String xLabel(int i) {
        String original = mData.getXVals().get(i);
        if (mXAxis.getValueFormatter() != null) {
            return mXAxis.getValueFormatter().getXValue(original, i, mViewPortHandler);
        }
        return original;
    }

    private void computeXModulus() {
        if (mXAxis.isAxisModulusCustom()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        float widest = 0f;
        for (int i = 0; i < mData.getXValCount(); i++) {
            widest = Math.max(widest, Utils.calcTextWidth(mAxisLabelPaint, xLabel(i)));
        }
        float space = Utils.calcTextWidth(mAxisLabelPaint, "h") * mXAxis.getSpaceBetweenLabels();
        float contentWidth = Math.max(1f, mViewPortHandler.contentWidth());
        mXAxis.mAxisLabelModulus = Math.max(1, (int) Math.ceil(mData.getXValCount() * (widest + space) / contentWidth));
    }

    private void drawXAxisGridAndLine(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        computeXModulus();
        float[] p = new float[2];
        if (mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mXAxis.getGridColor());
            mLinePaint.setStrokeWidth(mXAxis.getGridLineWidth());
            mLinePaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (int i = 0; i < mData.getXValCount(); i += mXAxis.mAxisLabelModulus) {
                p[0] = i;
                p[1] = 0f;
                mLeftAxisTransformer.pointValuesToPixel(p);
                c.drawLine(p[0], mViewPortHandler.contentTop(), p[0], mViewPortHandler.contentBottom(), mLinePaint);
            }
            mLinePaint.setPathEffect(null);
        }
        if (mXAxis.isDrawAxisLineEnabled() && mXAxis.getAxisLineWidth() > 0) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            mLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            if (mXAxis.getPosition() != XAxis.XAxisPosition.TOP && mXAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE) {
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mLinePaint);
            }
            if (mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM && mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mLinePaint);
            }
        }
    }

    private void drawXAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        float textHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE;
        float y = top ? mViewPortHandler.contentTop() - mXAxis.getYOffset()
                : mViewPortHandler.contentBottom() + mXAxis.getYOffset() + textHeight;
        float[] p = new float[2];
        for (int i = 0; i < mData.getXValCount(); i += mXAxis.mAxisLabelModulus) {
            p[0] = i;
            p[1] = 0f;
            mLeftAxisTransformer.pointValuesToPixel(p);
            String label = xLabel(i);
            if (label != null) {
                c.drawText(label, p[0], y, mAxisLabelPaint);
            }
        }
    }

    /**
     * Unlike MPAndroidChart, which lays out its legend forms (squares by default) by the Legend's
     * settings, this stub always draws a short line in each set's colour, followed by its label,
     * in one row from the content's left edge near the bottom of the view.
     */
    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mLegend.getTextSize());
        mAxisLabelPaint.setColor(mLegend.getTextColor());
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = Utils.convertDpToPixel(8f);
        float x = mViewPortHandler.contentLeft();
        float y = getHeight() - Utils.convertDpToPixel(5f);
        for (LineDataSet set : mData.getDataSets()) {
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(2f));
            float mid = y - formSize / 2f;
            c.drawLine(x, mid, x + formSize, mid, mLinePaint);
            x += formSize + Utils.convertDpToPixel(4f);
            String label = set.getLabel() == null ? "" : set.getLabel();
            c.drawText(label, x, y, mAxisLabelPaint);
            x += Utils.calcTextWidth(mAxisLabelPaint, label) + Utils.convertDpToPixel(10f);
        }
    }

    private void drawDescription(Canvas c) {
        if (!TextUtils.isEmpty(mDescription)) {
            c.drawText(mDescription, getWidth() - mViewPortHandler.getChartWidth() + mViewPortHandler.contentRight(),
                    getHeight() - Utils.convertDpToPixel(10f) / 2f, mDescPaint);
        }
    }
}
