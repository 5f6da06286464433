/*
 * View contract taking chart LineData, plus a no-argument setHistoricalNetValue that passes no
 * data.
 */
package com.dalmenix.application.ghactivityiview;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface GHMoneyFundDetailsIView extends GHIViewABActivity {
    void setChartLine(LineData lineData);
    void setHistoricalNetValue();
}
