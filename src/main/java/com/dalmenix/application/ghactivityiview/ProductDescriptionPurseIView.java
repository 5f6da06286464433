package com.dalmenix.application.ghactivityiview;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface ProductDescriptionPurseIView extends GHIViewABActivity {
    /**
     * title before url; both are Strings, so a swap still compiles.
     */
    void setTitleRight(String title, String url);
    void setLineChart(LineData lineData, double sevenDayReturnMin, double sevenDayReturnMax);
}
