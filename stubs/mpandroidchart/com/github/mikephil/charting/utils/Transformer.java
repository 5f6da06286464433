package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart 2.x's Transformer: turns (x index, y value) pairs into pixels inside
 * the content rectangle, and pixels back into values.
 */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXChartMin;
    private float mDeltaX = 1f;
    private float mYChartMin;
    private float mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXChartMin = xChartMin;
        mDeltaX = deltaX <= 0 ? 1f : deltaX;
        mYChartMin = yChartMin;
        mDeltaY = deltaY <= 0 ? 1f : deltaY;
    }

    /** In place: pts holds x, y pairs of values and gets their pixels. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - mXChartMin) / mDeltaX * mViewPortHandler.contentWidth();
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - mYChartMin) / mDeltaY * mViewPortHandler.contentHeight();
        }
    }

    /** In place: pts holds x, y pairs of pixels and gets their values. */
    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = mXChartMin + (pixels[i] - mViewPortHandler.contentLeft()) / Math.max(1f, mViewPortHandler.contentWidth()) * mDeltaX;
            pixels[i + 1] = mYChartMin + (mViewPortHandler.contentBottom() - pixels[i + 1]) / Math.max(1f, mViewPortHandler.contentHeight()) * mDeltaY;
        }
    }
}
