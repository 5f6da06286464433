package com.dalmenix.application.ghfragmentiview;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface MinePurseIView extends GHIViewFragment {
    void setMillionIncome(double avgYier);

    /**
     * Max comes before min; both are doubles, so swapping them compiles silently.
     */
    void setLineChart(LineData lineData, double maxRateYield, double minRateYield);

    /**
     * Three doubles in the fixed order yesterday, purseProperty, income; the compiler cannot catch a
     * mismatched order.
     */
    void setMineGains(double yesterday, double purseProperty, double income);

    void setUpgraded();

    void setIsCanSubscription(boolean isCanSubscription);

    void setPurseMoveClickable(boolean isClickable);

    void setRefreshing(boolean isRefreshing);

    void setUpgradeClickable(boolean isUpgradeClickable);
}
