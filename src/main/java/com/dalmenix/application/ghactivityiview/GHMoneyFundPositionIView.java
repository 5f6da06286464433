/*
 * View contract taking chart data and a chart description, plus two no-argument hooks that pass no
 * data.
 */
package com.dalmenix.application.ghactivityiview;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.List;

public interface GHMoneyFundPositionIView extends GHIViewABActivity {
    void setChartLine(LineData lineData);
    /**
     * The int type has values whose meaning is set by implementations; it comes before a date
     * String and the LineDataSet list.
     */
    void setChartDescribe(int type, String date, List<LineDataSet> dataSets);
    void setHistoricalNetValue();
    void setAppraisalRanking();
}
