/*
 * Keeps one line's entries, the min and max of their non-NaN values (worked out once when
 * constructed, or again through calcMinMax) and its drawing settings, with dp sizes stored as
 * pixels.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.x's LineDataSet (with what it had from DataSet): one line's
 * entries, its label and how it is drawn (colour, width, circles, values, highlight lines). The
 * fill colour and alpha are kept; as in 2.x, no fill is drawn unless filling is switched on, which
 * this app never does. Sizes given in dp are kept in pixels.
 */
public class LineDataSet {
    private final List<Entry> mYVals;
    private final String mLabel;
    private float mYMin = 0f;
    private float mYMax = 0f;

    private final List<Integer> mColors = new ArrayList<>();
    private final List<Integer> mCircleColors = new ArrayList<>();
    private final int mCircleColorHole = Color.WHITE;
    private float mCircleSize = Utils.convertDpToPixel(8f);
    private float mLineWidth = Utils.convertDpToPixel(1f);
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private int mFillColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;
    private boolean mDrawValues = true;
    private float mValueTextSize = Utils.convertDpToPixel(17f);
    private final int mValueTextColor = Color.BLACK;
    private ValueFormatter mValueFormatter;
    private boolean mHighlightEnabled = true;
    private final int mHighLightColor = Color.rgb(255, 187, 115);
    private float mHighlightLineWidth = Utils.convertDpToPixel(0.5f);
    private boolean mDrawHorizontalHighlightIndicator = true;
    private final boolean mDrawVerticalHighlightIndicator = true;
    private final boolean mVisible = true;
    private final YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    public LineDataSet(List<Entry> yVals, String label) {
        mLabel = label;
        mYVals = yVals == null ? new ArrayList<Entry>() : yVals;
        mColors.add(Color.rgb(140, 234, 255));
        mCircleColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public void calcMinMax() {
        if (mYVals.isEmpty()) {
            mYMin = 0f;
            mYMax = 0f;
            return;
        }
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (Entry e : mYVals) {
            if (e == null || Float.isNaN(e.getVal())) {
                continue;
            }
            mYMin = Math.min(mYMin, e.getVal());
            mYMax = Math.max(mYMax, e.getVal());
        }
        if (mYMin == Float.MAX_VALUE) {
            mYMin = 0f;
            mYMax = 0f;
        }
    }

    // ------------------------------------------------------------------ entries

    public List<Entry> getYVals() {
        return mYVals;
    }

    public int getEntryCount() {
        return mYVals.size();
    }

    public Entry getEntryForIndex(int index) {
        return index >= 0 && index < mYVals.size() ? mYVals.get(index) : null;
    }

    /** The entry whose x index is nearest to xIndex (entries are ordered by x index). */
    public Entry getEntryForXIndex(int xIndex) {
        int index = getEntryIndex(xIndex);
        return index < 0 ? null : mYVals.get(index);
    }

    public int getEntryIndex(int xIndex) {
        int low = 0;
        int high = mYVals.size() - 1;
        int closest = -1;
        while (low <= high) {
            int m = (high + low) / 2;
            int x = mYVals.get(m).getXIndex();
            if (x == xIndex) {
                return m;
            }
            if (xIndex > x) {
                low = m + 1;
            } else {
                high = m - 1;
            }
            closest = m;
        }
        return closest;
    }

    /** The y value at exactly xIndex, or NaN when there is none. */
    public float getYValForXIndex(int xIndex) {
        Entry e = getEntryForXIndex(xIndex);
        if (e != null && e.getXIndex() == xIndex) {
            return e.getVal();
        }
        return Float.NaN;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public String getLabel() {
        return mLabel;
    }

    /**
     * Always true in this stub, which has no way to hide a line; the library's setVisible can turn
     * it off.
     */
    public boolean isVisible() {
        return mVisible;
    }

    /**
     * Always LEFT in this stub, whereas the library's setAxisDependency can move a line to the
     * right axis.
     */
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    // ------------------------------------------------------------------ line

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public int getColor() {
        return mColors.get(0);
    }

    public void setLineWidth(float width) {
        mLineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    // ------------------------------------------------------------------ fill

    public void setFillColor(int color) {
        mFillColor = color;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    // ------------------------------------------------------------------ circles

    public void setCircleSize(float size) {
        mCircleSize = Utils.convertDpToPixel(size);
    }

    /** The circle radius in pixels. */
    public float getCircleSize() {
        return mCircleSize;
    }

    public void setCircleColor(int color) {
        mCircleColors.clear();
        mCircleColors.add(color);
    }

    public int getCircleColor(int index) {
        return mCircleColors.get(index % mCircleColors.size());
    }

    public int getCircleHoleColor() {
        return mCircleColorHole;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    // ------------------------------------------------------------------ values

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, size)));
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        // A null formatter is stored as given here, where the library ignores null and keeps the
        // formatter it had.
        mValueFormatter = formatter;
    }

    /**
     * Returns null until a formatter is set in this stub; the library returns a default formatter
     * with one decimal instead.
     */
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    // ------------------------------------------------------------------ highlight

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }

    public float getHighlightLineWidth() {
        return mHighlightLineWidth;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlightIndicator = enabled;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return mDrawHorizontalHighlightIndicator;
    }

    /**
     * Always true in this stub, whereas the library's setDrawVerticalHighlightIndicator can switch
     * it off.
     */
    public boolean isVerticalHighlightIndicatorEnabled() {
        return mDrawVerticalHighlightIndicator;
    }
}
