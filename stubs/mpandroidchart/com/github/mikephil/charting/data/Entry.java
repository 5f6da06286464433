package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart 2.x's Entry: one y value at an x index (into the chart data's list
 * of x labels), with optional attached data.
 */
public class Entry {
    private float mVal;
    private int mXIndex;
    private Object mData;

    public Entry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public Entry(float val, int xIndex, Object data) {
        this(val, xIndex);
        mData = data;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public Object getData() {
        return mData;
    }

    @Override
    public String toString() {
        return "Entry, xIndex: " + mXIndex + " val (sum): " + mVal;
    }
}
