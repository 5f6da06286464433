package com.dalmenix.application.ghactivityiview;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface ProductDescriptionPurseIView extends GHIViewABActivity {
    /**
     * content before unit; both are Strings, so a swap still compiles.
     */
    void setTitleRight(String content, String unit);
    void setLineChart(LineData lineData, double maxValue, double minValue);
}
